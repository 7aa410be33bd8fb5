/*
 * Declares the single method a component implements to inject a ProfileActivity.
 */
package com.fenvevex.profile.ui.activity;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
