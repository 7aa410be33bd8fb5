/*
 * Declares the single method a component implements to inject a TeacherOnboardingActivity.
 */
package com.fenvevex.onboarding.ui.activity;

public interface TeacherOnboardingActivity_GeneratedInjector {
  void injectTeacherOnboardingActivity(TeacherOnboardingActivity teacherOnboardingActivity);
}
