/*
 * Declares the method through which a Dagger component injects dependencies into a ClassView.
 */
package com.fenvevex.teacherapp.ui.view;

public interface ClassView_GeneratedInjector {
  void injectClassView(ClassView classView);
}
