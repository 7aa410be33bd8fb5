/*
 * Implementations inject dependencies into a given ClassHomeWorkFragment through this one method.
 */
package com.fenvevex.classroomdetail.ui.fragment;

public interface ClassHomeWorkFragment_GeneratedInjector {
  void injectClassHomeWorkFragment(ClassHomeWorkFragment classHomeWorkFragment);
}
