/*
 * Declares the single method a component implements to inject an EditProfileFragment.
 */
package com.fenvevex.profile.ui.fragment;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
