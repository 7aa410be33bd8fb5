/*
 * Implementations inject dependencies into a given ClassPeopleFragment through this one method.
 */
package com.fenvevex.classroomdetail.ui.fragment;

public interface ClassPeopleFragment_GeneratedInjector {
  void injectClassPeopleFragment(ClassPeopleFragment classPeopleFragment);
}
