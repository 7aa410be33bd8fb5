/*
 * Builds NetworkUserDataSource objects for Dagger from an IUserApi and a RequestCallApi. The
 * providers are stored by the constructor or create, and get() resolves both and forwards them to
 * the static newInstance, which calls the constructor.
 */
package com.fenvevex.teacherapp.domain.network.impl;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IUserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUserDataSource_Factory implements Factory<NetworkUserDataSource> {
  private final Provider<IUserApi> userApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkUserDataSource_Factory(Provider<IUserApi> userApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.userApiProvider = userApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public NetworkUserDataSource get() {
    // Resolves both providers on every call and returns a new instance each time, with no caching
    // in this factory.
    return newInstance(userApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkUserDataSource_Factory create(Provider<IUserApi> userApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkUserDataSource_Factory(userApiProvider, requestCallApiProvider);
  }

  /**
   * Lets a caller that already holds the two values build the data source without providers.
   */
  public static NetworkUserDataSource newInstance(IUserApi userApi,
      RequestCallApi requestCallApi) {
    return new NetworkUserDataSource(userApi, requestCallApi);
  }
}
