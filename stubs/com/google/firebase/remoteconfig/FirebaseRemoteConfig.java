// Stands in for com.google.firebase:firebase-config (not served here). No Remote Config server can be
// reached: setDefaultsAsync reads the app's defaults XML resource
// (<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>), and only a test sets a
// value on the console, with publish(key, value) (stand-in only). As with the real one, the app sees a
// published value once its next fetchAndActivate has activated it (true; false with nothing new), and
// the getters answer from the activated values, then the defaults, then the type's empty value. One
// per FirebaseApp, so what a test published ends with its application.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private final FirebaseApp app;
  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> published = new HashMap<>();
  private final Map<String, String> activated = new HashMap<>();
  private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

  private FirebaseRemoteConfig(FirebaseApp app) {
    this.app = app;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    FirebaseApp app = FirebaseApp.getInstance();
    if (instance == null || instance.app != app) {
      instance = new FirebaseRemoteConfig(app);
    }
    return instance;
  }

  /** A value set on the Remote Config console; the app's next fetchAndActivate takes it. */
  public void publish(String key, String value) {
    synchronized (defaults) {
      published.put(key, value);
    }
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> read = new HashMap<>();
    try (XmlResourceParser parser =
        app.getApplicationContext().getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT) {
          if ("key".equals(tag)) {
            key = parser.getText();
          } else if ("value".equals(tag)) {
            value = parser.getText();
          }
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            read.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    synchronized (defaults) {
      defaults.putAll(read);
    }
    return Tasks.forResult(null);
  }

  public Task<Boolean> fetchAndActivate() {
    synchronized (defaults) {
      boolean changed = !activated.equals(published);
      activated.putAll(published);
      return Tasks.forResult(changed);
    }
  }

  public String getString(String key) {
    synchronized (defaults) {
      String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
      return value == null ? "" : value;
    }
  }

  public boolean getBoolean(String key) {
    String value = getString(key).trim().toLowerCase(Locale.ROOT);
    return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
        || value.equals("y") || value.equals("on");
  }

  public long getLong(String key) {
    try {
      return Long.parseLong(getString(key).trim());
    } catch (NumberFormatException e) {
      return 0L;
    }
  }
}
