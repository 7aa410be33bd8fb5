/*
 * Declares the single method a component implements to inject a ThirdProfileFragment.
 */
package com.fenvevex.profile.ui.fragment;

public interface ThirdProfileFragment_GeneratedInjector {
  void injectThirdProfileFragment(ThirdProfileFragment thirdProfileFragment);
}
