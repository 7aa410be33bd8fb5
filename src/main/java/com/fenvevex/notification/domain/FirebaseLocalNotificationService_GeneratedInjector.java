/*
 * Declares a single callback that supplies dependencies to an existing
 * FirebaseLocalNotificationService instance.
 */
package com.fenvevex.notification.domain;

public interface FirebaseLocalNotificationService_GeneratedInjector {
  void injectFirebaseLocalNotificationService(FirebaseLocalNotificationService firebaseNotificationService);
}
