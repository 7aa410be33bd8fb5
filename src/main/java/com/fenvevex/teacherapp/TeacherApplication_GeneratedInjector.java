/*
 * Declares the method a component implements to inject a TeacherApplication.
 */
package com.fenvevex.teacherapp;

public interface TeacherApplication_GeneratedInjector {
  void injectTeacherApplication(TeacherApplication application);
}
