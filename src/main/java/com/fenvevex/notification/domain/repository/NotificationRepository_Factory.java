/*
 * Builds NotificationRepository objects for Dagger from two providers: one for the
 * NetworkNotificationDataSource and one for the IUserPreferences. create only stores the providers
 * and resolves nothing. Each get() call asks both providers for a value and passes them to
 * newInstance, which runs the repository constructor. Because get() asks the data-source provider
 * each time, whether repositories share one data source depends on how that provider is bound.
 */
package com.fenvevex.notification.domain.repository;

import com.fenvevex.notification.domain.network.impl.NetworkNotificationDataSource;
import com.fenvevex.shared.userPreferences.IUserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NetworkNotificationDataSource> notificationDataSourceProvider;

  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  public NotificationRepository_Factory(
      Provider<NetworkNotificationDataSource> notificationDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider) {
    this.notificationDataSourceProvider = notificationDataSourceProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public NotificationRepository get() {
    // The data source is resolved first, then the preferences, matching the constructor parameter
    // order.
    return newInstance(notificationDataSourceProvider.get(), userSharedPreferencesProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<NetworkNotificationDataSource> notificationDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider) {
    return new NotificationRepository_Factory(notificationDataSourceProvider, userSharedPreferencesProvider);
  }

  // Builds a repository straight from ready values, bypassing the providers.
  public static NotificationRepository newInstance(
      NetworkNotificationDataSource notificationDataSource,
      IUserPreferences userSharedPreferences) {
    return new NotificationRepository(notificationDataSource, userSharedPreferences);
  }
}
