/*
 * Supplies IUserApi to Dagger by handing a Retrofit instance to NetworkModule.provideUserApi.
 * get() fetches Retrofit from its provider and delegates to the static provideUserApi, which
 * callers can also use directly with their own module and Retrofit.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.teacherapp.domain.api.IUserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("java:S100")
public final class NetworkModule_ProvideUserApiFactory
    implements Factory<IUserApi> {
  /**
   * Module whose provideUserApi does the actual construction; this class only gathers its
   * argument.
   */
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IUserApi get() {
    // Nothing is cached here, so each get() fetches Retrofit again and runs the module method
    // again.
    return provideUserApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static IUserApi provideUserApi(NetworkModule instance, Retrofit retrofit) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
