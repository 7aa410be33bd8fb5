// Stands in for com.google.firebase:firebase-auth (not served here): the user signed in with a phone
// number. Its ID token is made here (no Firebase server to sign one).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseUser {
  private final String uid;
  private final String phoneNumber;
  private String idToken;

  FirebaseUser(String uid, String phoneNumber) {
    this.uid = uid;
    this.phoneNumber = phoneNumber;
  }

  public String getUid() {
    return uid;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  /** A new token when forceRefresh is set or none was given out yet, else the same one. */
  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    if (forceRefresh || idToken == null) {
      idToken = uid + "." + UUID.randomUUID().toString().replace("-", "");
    }
    return Tasks.forResult(new GetTokenResult(idToken));
  }
}
