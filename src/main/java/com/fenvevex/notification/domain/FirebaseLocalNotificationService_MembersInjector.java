/*
 * Fills the userPreferences and notificationService fields of an already constructed
 * FirebaseLocalNotificationService from two Dagger providers. create stores the providers in a new
 * injector, and nothing is resolved until injectMembers runs. injectMembers asks each provider for
 * one value and hands it to a static setter that writes the field directly. The static setters can
 * also be called on their own when both values are already at hand, with no provider involved.
 */
package com.fenvevex.notification.domain;

import com.fenvevex.notification.domain.service.INotificationService;
import com.fenvevex.shared.userPreferences.IUserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseLocalNotificationService_MembersInjector implements MembersInjector<FirebaseLocalNotificationService> {
  private final Provider<IUserPreferences> userPreferencesProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  public FirebaseLocalNotificationService_MembersInjector(
      Provider<IUserPreferences> userPreferencesProvider,
      Provider<INotificationService> notificationServiceProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static MembersInjector<FirebaseLocalNotificationService> create(
      Provider<IUserPreferences> userPreferencesProvider,
      Provider<INotificationService> notificationServiceProvider) {
    return new FirebaseLocalNotificationService_MembersInjector(userPreferencesProvider, notificationServiceProvider);
  }

  @Override
  public void injectMembers(FirebaseLocalNotificationService instance) {
    // User preferences are set before the notification service; each get() call asks its provider
    // afresh, so whether the object is new or shared depends on how that provider is bound.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static void injectUserPreferences(FirebaseLocalNotificationService instance,
      IUserPreferences userPreferences) {
    // The field is written directly rather than through a setter, so it must be visible from this
    // package.
    instance.userPreferences = userPreferences;
  }

  public static void injectNotificationService(FirebaseLocalNotificationService instance,
      INotificationService notificationService) {
    instance.notificationService = notificationService;
  }
}
