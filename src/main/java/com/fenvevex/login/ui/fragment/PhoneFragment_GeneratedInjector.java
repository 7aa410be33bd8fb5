/*
 * Declares one method that injects members into a given PhoneFragment.
 */
package com.fenvevex.login.ui.fragment;

public interface PhoneFragment_GeneratedInjector {
  void injectPhoneFragment(PhoneFragment phoneFragment);
}
