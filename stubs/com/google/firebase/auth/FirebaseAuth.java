// Stands in for com.google.firebase:firebase-auth (not served here). It keeps the codes "sent" by
// PhoneAuthProvider (one per verification id, also written to the log) and signs a phone number in
// only with its own code; any other code fails with FirebaseAuthInvalidCredentialsException, as the
// real service answers. A phone number always signs in as the same user.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
  private static final String TAG = "FirebaseAuth";
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  private final SecureRandom random = new SecureRandom();
  /** verification id -> {phone number, code} */
  private final Map<String, String[]> sentCodes = new HashMap<>();
  private final List<AuthStateListener> listeners = new ArrayList<>();
  private FirebaseUser currentUser;

  private FirebaseAuth() {}

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public interface AuthStateListener {
    void onAuthStateChanged(FirebaseAuth auth);
  }

  public synchronized void addAuthStateListener(AuthStateListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeAuthStateListener(AuthStateListener listener) {
    listeners.remove(listener);
  }

  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  synchronized String sendCode(String phoneNumber) {
    String verificationId = UUID.randomUUID().toString();
    String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    sentCodes.put(verificationId, new String[] {phoneNumber, code});
    Log.i(TAG, "Verification code for " + phoneNumber + ": " + code);
    return verificationId;
  }

  public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
    final FirebaseUser user;
    synchronized (this) {
      String[] sent = sentCodes.get(credential.verificationId);
      if (sent == null || !sent[1].equals(credential.smsCode)) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
            "ERROR_INVALID_VERIFICATION_CODE",
            "The sms verification code used to create the phone auth credential is invalid."));
      }
      sentCodes.remove(credential.verificationId);
      user = new FirebaseUser(
          UUID.nameUUIDFromBytes(sent[0].getBytes()).toString().replace("-", ""), sent[0]);
      currentUser = user;
    }
    for (AuthStateListener listener : new ArrayList<>(listeners)) {
      listener.onAuthStateChanged(this);
    }
    return Tasks.forResult((AuthResult) () -> user);
  }
}
