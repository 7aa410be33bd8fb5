/*
 * Supplies IUserDataApi to Dagger by passing a Retrofit instance to
 * NetworkModule.provideUserDataApi. get() pulls Retrofit from the stored provider and goes through
 * the static provideUserDataApi, which can also be called on its own with an explicit module and
 * Retrofit.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.teacherapp.domain.api.IUserDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("java:S100")
public final class NetworkModule_ProvideUserDataApiFactory
    implements Factory<IUserDataApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserDataApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IUserDataApi get() {
    // This class keeps no instance, so every call asks the provider for Retrofit again and runs
    // the module method again.
    return provideUserDataApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserDataApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserDataApiFactory(module, retrofitProvider);
  }

  public static IUserDataApi provideUserDataApi(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.provideUserDataApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
