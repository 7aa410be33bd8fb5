/*
 * Declares one method that injects members into a given SignUpSelectFragment.
 */
package com.fenvevex.login.ui.fragment;

public interface SignUpSelectFragment_GeneratedInjector {
  void injectSignUpSelectFragment(SignUpSelectFragment signUpSelectFragment);
}
