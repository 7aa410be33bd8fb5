/*
 * Yields an IContentApi from a Retrofit by delegating to NetworkModule.provideContentApiService.
 * Like the other API factories here, it depends only on Retrofit, and every get() repeats the
 * provider call and the module call.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.teacherapp.domain.api.IContentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideContentApiServiceFactory implements Factory<IContentApi> {
  private final NetworkModule module;

  /**
   * Supplies the Retrofit argument; queried on every get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideContentApiServiceFactory(NetworkModule module,
                                                       Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IContentApi get() {
    // Fetches Retrofit and passes it straight to the null-checked provision below.
    return provideContentApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideContentApiServiceFactory create(NetworkModule module,
                                                                     Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideContentApiServiceFactory(module, retrofitProvider);
  }

  public static IContentApi provideContentApiService(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.provideContentApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
