/*
 * Implementations inject dependencies into a given ClassSelectActivity through this one method.
 */
package com.fenvevex.classroomdetail.ui.activity;

public interface ClassSelectActivity_GeneratedInjector {
  void injectClassSelectActivity(ClassSelectActivity classSelectActivity);
}
