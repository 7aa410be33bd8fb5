/*
 * Implementations inject dependencies into a given ClassEditStudentsActivity through this one
 * method.
 */
package com.fenvevex.classroomdetail.ui.activity;

public interface ClassEditStudentsActivity_GeneratedInjector {
  void injectClassEditStudentsActivity(
      ClassEditStudentsActivity classEditStudentsActivity);
}
