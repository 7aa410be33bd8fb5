/*
 * Declares one method that injects members into a given PhoneOtpFragment.
 */
package com.fenvevex.login.ui.fragment;

public interface PhoneOtpFragment_GeneratedInjector {
  void injectPhoneOtpFragment(PhoneOtpFragment phoneOtpFragment);
}
