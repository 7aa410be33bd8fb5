// Stands in for com.google.firebase:firebase-crashlytics (not served here). No reports go out: the
// user id is written to the log (tag FirebaseCrashlytics).
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void setUserId(String identifier) {
    Log.i("FirebaseCrashlytics", "user id " + identifier);
  }
}
