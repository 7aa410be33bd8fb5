// Stands in for com.google.firebase:firebase-common (not served here). The real FirebaseApp is set up
// by a content provider merged from the library's manifest; this one takes the running application
// when first asked, so the stand-ins that need resources (remote config defaults) can read them.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseApp {
  private static FirebaseApp instance;
  private final Context applicationContext;

  private FirebaseApp(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  public static synchronized FirebaseApp getInstance() {
    if (instance == null) {
      instance = new FirebaseApp(currentApplication());
    }
    return instance;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }

  private static Application currentApplication() {
    try {
      return (Application) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("FirebaseApp: no running application", e);
    }
  }
}
