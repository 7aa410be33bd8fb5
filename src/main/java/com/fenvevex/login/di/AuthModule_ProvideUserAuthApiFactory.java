/*
 * Supplies IAuthApi to Dagger. Each get() asks the provider for a Retrofit and passes it to
 * AuthModule.provideUserAuthApi, with no caching in this class.
 */
package com.fenvevex.login.di;

import com.elvilin.login.domain.IAuthApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideUserAuthApiFactory implements Factory<IAuthApi> {
  private final AuthModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthModule_ProvideUserAuthApiFactory(AuthModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAuthApi get() {
    return provideUserAuthApi(module, retrofitProvider.get());
  }

  public static AuthModule_ProvideUserAuthApiFactory create(AuthModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthModule_ProvideUserAuthApiFactory(module, retrofitProvider);
  }

  public static IAuthApi provideUserAuthApi(AuthModule instance, Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideUserAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
