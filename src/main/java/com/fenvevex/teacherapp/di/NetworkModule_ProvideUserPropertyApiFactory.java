/*
 * Supplies IUserPropertyApi to Dagger by giving a Retrofit instance to
 * NetworkModule.provideUserPropertyApi. get() fetches Retrofit from its provider and passes it,
 * with the stored module, to the static provideUserPropertyApi. That static method can also be
 * called without a factory instance.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.teacherapp.domain.api.IUserPropertyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("java:S100")
public final class NetworkModule_ProvideUserPropertyApiFactory
    implements Factory<IUserPropertyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserPropertyApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IUserPropertyApi get() {
    // No result is kept between calls, so each get() queries the Retrofit provider and calls into
    // the module again.
    return provideUserPropertyApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserPropertyApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserPropertyApiFactory(module, retrofitProvider);
  }

  public static IUserPropertyApi provideUserPropertyApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideUserPropertyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
