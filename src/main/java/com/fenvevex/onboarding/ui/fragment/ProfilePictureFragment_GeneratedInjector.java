/*
 * Declares the single method a component implements to inject a ProfilePictureFragment.
 */
package com.fenvevex.onboarding.ui.fragment;

public interface ProfilePictureFragment_GeneratedInjector {
  void injectProfilePictureFragment(ProfilePictureFragment profilePictureFragment);
}
