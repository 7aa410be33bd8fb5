// Stands in for com.google.firebase:firebase-analytics (not served here). Nothing is sent anywhere:
// events are kept in memory (loggedEvents(); stand-in only); events, the user id and user properties
// are written to the log (tag FirebaseAnalytics).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  private final List<Event> events = new ArrayList<>();

  private FirebaseAnalytics() {}

  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  public synchronized void logEvent(String name, Bundle params) {
    Bundle copy = params == null ? new Bundle() : new Bundle(params);
    events.add(new Event(name, copy));
    Log.i(TAG, "event " + name + " " + copy);
  }

  public synchronized void setUserId(String id) {
    Log.i(TAG, "user id " + id);
  }

  public synchronized void setUserProperty(String name, String value) {
    Log.i(TAG, "user property " + name + "=" + value);
  }

  public synchronized List<Event> loggedEvents() {
    return new ArrayList<>(events);
  }

  /** One logged event: its name and parameters. */
  public static final class Event {
    public final String name;
    public final Bundle params;

    Event(String name, Bundle params) {
      this.name = name;
      this.params = params;
    }
  }
}
