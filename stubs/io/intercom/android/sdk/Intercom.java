// Stands in for io.intercom.android:intercom-sdk (not served here): the support chat. Nothing reaches
// Intercom; each call is written to the log (tag Intercom).
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public final class Intercom {
  private static final String TAG = "Intercom";
  private static final Intercom CLIENT = new Intercom();

  private volatile String userId;

  private Intercom() {}

  public static void initialize(Application application, String apiKey, String appId) {
    Log.i(TAG, "initialized for app " + appId);
  }

  public static Intercom client() {
    return CLIENT;
  }

  public void registerIdentifiedUser(Registration registration) {
    userId = registration.getUserId();
    Log.i(TAG, "registered user " + userId);
  }

  public void logout() {
    Log.i(TAG, "logged out user " + userId);
    userId = null;
  }

  public void displayMessenger() {
    Log.i(TAG, "messenger shown for user " + userId);
  }
}
