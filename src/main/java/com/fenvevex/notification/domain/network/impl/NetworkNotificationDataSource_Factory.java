/*
 * Builds NetworkNotificationDataSource objects for Dagger from a Context provider and an IGcmApi
 * provider. create only stores the providers, so nothing is resolved until get() runs. get() pulls
 * one value from each provider and passes both to newInstance, which calls the constructor.
 */
package com.fenvevex.notification.domain.network.impl;

import android.content.Context;

import com.fenvevex.notification.domain.api.IGcmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkNotificationDataSource_Factory implements Factory<NetworkNotificationDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IGcmApi> gcmApiProvider;

  public NetworkNotificationDataSource_Factory(Provider<Context> contextProvider,
      Provider<IGcmApi> gcmApiProvider) {
    this.contextProvider = contextProvider;
    this.gcmApiProvider = gcmApiProvider;
  }

  @Override
  public NetworkNotificationDataSource get() {
    // The context is read before the GCM API, in the same order as the constructor parameters.
    return newInstance(contextProvider.get(), gcmApiProvider.get());
  }

  public static NetworkNotificationDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IGcmApi> gcmApiProvider) {
    return new NetworkNotificationDataSource_Factory(contextProvider, gcmApiProvider);
  }

  // Lets callers build the data source directly when both arguments are already at hand.
  public static NetworkNotificationDataSource newInstance(Context context, IGcmApi gcmApi) {
    return new NetworkNotificationDataSource(context, gcmApi);
  }
}
