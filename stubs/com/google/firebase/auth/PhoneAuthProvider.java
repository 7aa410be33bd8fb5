// Stands in for com.google.firebase:firebase-auth (not served here): phone-number verification. No SMS
// can go out, so the code is "sent" by writing it to the log (tag FirebaseAuth); signing in then
// accepts only that code (see FirebaseAuth). Callbacks arrive on the main thread, as with the real one.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

public final class PhoneAuthProvider {
  private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

  private PhoneAuthProvider() {}

  public static PhoneAuthProvider getInstance() {
    return INSTANCE;
  }

  public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
    return new PhoneAuthCredential(verificationId, smsCode);
  }

  public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
      OnVerificationStateChangedCallbacks callbacks) {
    verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
  }

  /** A resend (with the token) sends a new code under a new verification id. */
  public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit,
      Activity activity, final OnVerificationStateChangedCallbacks callbacks,
      ForceResendingToken forceResendingToken) {
    final Handler main = new Handler(Looper.getMainLooper());
    if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{7,14}")) {
      main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
          "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
      return;
    }
    final String verificationId = FirebaseAuth.getInstance().sendCode(phoneNumber);
    main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
  }

  public abstract static class OnVerificationStateChangedCallbacks {
    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(FirebaseException e);

    public void onCodeSent(String verificationId, ForceResendingToken token) {}
  }

  public static final class ForceResendingToken {
    ForceResendingToken() {}
  }
}
