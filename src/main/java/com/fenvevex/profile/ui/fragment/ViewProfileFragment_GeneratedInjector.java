/*
 * Declares the single method a component implements to inject a ViewProfileFragment.
 */
package com.fenvevex.profile.ui.fragment;

public interface ViewProfileFragment_GeneratedInjector {
  void injectViewProfileFragment(ViewProfileFragment viewProfileFragment);
}
