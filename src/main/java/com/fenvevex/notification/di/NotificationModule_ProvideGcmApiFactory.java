/*
 * Supplies an IGcmApi by passing a Retrofit from its provider to NotificationModule.provideGcmApi.
 * get resolves the Retrofit on each call. The static provideGcmApi throws if the module returns
 * null.
 */
package com.fenvevex.notification.di;

import com.fenvevex.notification.domain.api.IGcmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationModule_ProvideGcmApiFactory implements Factory<IGcmApi> {
  private final NotificationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationModule_ProvideGcmApiFactory(NotificationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGcmApi get() {
    return provideGcmApi(module, retrofitProvider.get());
  }

  public static NotificationModule_ProvideGcmApiFactory create(NotificationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NotificationModule_ProvideGcmApiFactory(module, retrofitProvider);
  }

  public static IGcmApi provideGcmApi(NotificationModule instance,
      Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // module's result is null.
    return Preconditions.checkNotNull(instance.provideGcmApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
