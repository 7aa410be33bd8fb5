/*
 * Declares the method through which a Dagger component injects dependencies into a TopProfileView.
 */
package com.fenvevex.teacherapp.ui.view;

public interface TopProfileView_GeneratedInjector {
  void injectTopProfileView(TopProfileView topProfileView);
}
