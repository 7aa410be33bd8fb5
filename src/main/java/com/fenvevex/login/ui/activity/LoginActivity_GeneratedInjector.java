/*
 * Declares one method that injects members into a given LoginActivity.
 */
package com.fenvevex.login.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
