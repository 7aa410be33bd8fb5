// Stands in for com.google.firebase:firebase-auth (not served here): a verification id with the code
// the user typed.
package com.google.firebase.auth;

public final class PhoneAuthCredential {
  final String verificationId;
  final String smsCode;

  PhoneAuthCredential(String verificationId, String smsCode) {
    this.verificationId = verificationId;
    this.smsCode = smsCode;
  }

  public String getSmsCode() {
    return smsCode;
  }
}
