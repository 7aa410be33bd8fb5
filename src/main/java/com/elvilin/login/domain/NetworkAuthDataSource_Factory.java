/*
 * Creates NetworkAuthDataSource objects for Dagger from a Context, an IAuthApi and a
 * RequestCallApi, each held as a Provider and resolved only when get() runs. create() and the
 * constructor just keep the providers. newInstance builds the object directly from values that are
 * already resolved.
 */
package com.elvilin.login.domain;

import android.content.Context;

import com.fenvevex.shared.server.RequestCallApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAuthDataSource_Factory implements Factory<NetworkAuthDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IAuthApi> authApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkAuthDataSource_Factory(Provider<Context> contextProvider,
      Provider<IAuthApi> authApiProvider, Provider<RequestCallApi> requestCallApiProvider) {
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public NetworkAuthDataSource get() {
    // newInstance calls the constructor every time, so each get() yields a new
    // NetworkAuthDataSource built from whatever the three providers return at that moment.
    return newInstance(contextProvider.get(), authApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkAuthDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IAuthApi> authApiProvider, Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkAuthDataSource_Factory(contextProvider, authApiProvider, requestCallApiProvider);
  }

  public static NetworkAuthDataSource newInstance(Context context, IAuthApi authApi,
      RequestCallApi requestCallApi) {
    return new NetworkAuthDataSource(context, authApi, requestCallApi);
  }
}
