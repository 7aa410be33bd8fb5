/*
 * Declares the single method a component implements to inject an AddNameFragment.
 */
package com.fenvevex.onboarding.ui.fragment;

public interface AddNameFragment_GeneratedInjector {
  void injectAddNameFragment(AddNameFragment addNameFragment);
}
