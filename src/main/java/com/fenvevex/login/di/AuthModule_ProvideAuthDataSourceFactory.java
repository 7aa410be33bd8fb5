/*
 * Supplies an IAuthDataSource to Dagger. Each get() asks the context, auth API and request-call
 * providers for a value and passes all three to AuthModule.provideAuthDataSource. Nothing is
 * cached in this factory, so every get() calls the module method again.
 */
package com.fenvevex.login.di;

import android.content.Context;
import com.elvilin.login.domain.IAuthApi;
import com.fenvevex.login.domain.IAuthDataSource;
import com.fenvevex.shared.server.RequestCallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideAuthDataSourceFactory implements Factory<IAuthDataSource> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IAuthApi> authApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public AuthModule_ProvideAuthDataSourceFactory(AuthModule module, Provider<Context> contextProvider, Provider<IAuthApi> authApiProvider, Provider<RequestCallApi> requestCallApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public IAuthDataSource get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // API, request-call.
    return provideAuthDataSource(module, contextProvider.get(), authApiProvider.get(), requestCallApiProvider.get());
  }

  public static AuthModule_ProvideAuthDataSourceFactory create(AuthModule module, Provider<Context> contextProvider, Provider<IAuthApi> authApiProvider, Provider<RequestCallApi> requestCallApiProvider) {
    return new AuthModule_ProvideAuthDataSourceFactory(module, contextProvider, authApiProvider, requestCallApiProvider);
  }

  public static IAuthDataSource provideAuthDataSource(AuthModule instance, Context context, IAuthApi authApi, RequestCallApi requestCallApi) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of passing null on.
    return Preconditions.checkNotNull(instance.provideAuthDataSource(context, authApi, requestCallApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
