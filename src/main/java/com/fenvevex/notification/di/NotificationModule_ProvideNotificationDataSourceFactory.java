/*
 * Supplies an INotificationDataSource from NotificationModule, given a Context and an IGcmApi. On
 * each call, get resolves both providers and hands them to the static
 * provideNotificationDataSource, which rejects a null result. create and the public constructor
 * build the same factory from a module and two providers.
 */
package com.fenvevex.notification.di;

import android.content.Context;

import com.fenvevex.notification.domain.api.IGcmApi;
import com.fenvevex.notification.domain.network.INotificationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationDataSourceFactory implements Factory<INotificationDataSource> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IGcmApi> gcmApiProvider;

  public NotificationModule_ProvideNotificationDataSourceFactory(NotificationModule module,
      Provider<Context> contextProvider, Provider<IGcmApi> gcmApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gcmApiProvider = gcmApiProvider;
  }

  @Override
  public INotificationDataSource get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the IGcmApi
    // provider.
    return provideNotificationDataSource(module, contextProvider.get(), gcmApiProvider.get());
  }

  public static NotificationModule_ProvideNotificationDataSourceFactory create(
      NotificationModule module, Provider<Context> contextProvider,
      Provider<IGcmApi> gcmApiProvider) {
    return new NotificationModule_ProvideNotificationDataSourceFactory(module, contextProvider, gcmApiProvider);
  }

  public static INotificationDataSource provideNotificationDataSource(
      NotificationModule instance, Context context, IGcmApi gcmApi) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideNotificationDataSource(context, gcmApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
