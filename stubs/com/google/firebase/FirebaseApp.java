// Stands in for com.google.firebase:firebase-common (not served here). The real FirebaseApp is set up
// by a content provider merged from the library's manifest; this one takes the running application
// when asked, so the stand-ins that need resources (remote config defaults) can read them. There is one
// per running application (Robolectric starts a new one for each test, as a new app process).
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
    Application application = currentApplication();
    if (instance == null || instance.applicationContext != application) {
      instance = new FirebaseApp(application);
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
