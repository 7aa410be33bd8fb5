/*
 * Declares the method through which a Dagger component injects dependencies into a HomeActivity.
 */
package com.fenvevex.teacherapp.ui.activity;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
