/*
 * Supplies a NotificationRepository from NotificationModule, given a NetworkNotificationDataSource
 * and IUserPreferences. The data source provider is typed to the concrete
 * NetworkNotificationDataSource. That is not the INotificationDataSource interface supplied by
 * NotificationModule_ProvideNotificationDataSourceFactory, so the two are distinct binding keys.
 * get resolves both providers on every call, and the static helper rejects a null result.
 */
package com.fenvevex.notification.di;

import com.fenvevex.notification.domain.network.impl.NetworkNotificationDataSource;
import com.fenvevex.notification.domain.repository.NotificationRepository;
import com.fenvevex.shared.userPreferences.IUserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final NotificationModule module;

  private final Provider<NetworkNotificationDataSource> notificationDataSourceProvider;

  /**
   * The name says shared preferences, but the type is only the IUserPreferences interface, and it
   * is passed to the module as is.
   */
  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  public NotificationModule_ProvideNotificationRepositoryFactory(NotificationModule module,
      Provider<NetworkNotificationDataSource> notificationDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider) {
    this.module = module;
    this.notificationDataSourceProvider = notificationDataSourceProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public NotificationRepository get() {
    // The data source is resolved before the preferences, and both are fetched anew on each get.
    return provideNotificationRepository(module, notificationDataSourceProvider.get(), userSharedPreferencesProvider.get());
  }

  public static NotificationModule_ProvideNotificationRepositoryFactory create(
      NotificationModule module,
      Provider<NetworkNotificationDataSource> notificationDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider) {
    return new NotificationModule_ProvideNotificationRepositoryFactory(module, notificationDataSourceProvider, userSharedPreferencesProvider);
  }

  public static NotificationRepository provideNotificationRepository(
      NotificationModule instance,
      NetworkNotificationDataSource notificationDataSource,
      IUserPreferences userSharedPreferences) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(notificationDataSource, userSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
