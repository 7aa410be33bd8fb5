// Stands in for com.google.firebase:firebase-messaging (not served here). No push service reaches this
// machine: it is a plain Service whose onMessageReceived / onNewToken a subclass overrides; whoever
// delivers a message (a test) calls them with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage message) {}

  public void onNewToken(String token) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
