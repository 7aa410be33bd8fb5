/*
 * Builds NetworkDiffDataSource objects for Dagger from an IUserDataApi and a RequestCallApi. Both
 * providers are kept until get(), which resolves them and passes the results to the static
 * newInstance that calls the constructor.
 */
package com.fenvevex.teacherapp.domain.network.impl;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IUserDataApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkDiffDataSource_Factory implements Factory<NetworkDiffDataSource> {
  /**
   * The field name says diff, but the type it supplies is IUserDataApi, the first constructor
   * argument.
   */
  private final Provider<IUserDataApi> userDiffApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkDiffDataSource_Factory(Provider<IUserDataApi> userDiffApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.userDiffApiProvider = userDiffApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public NetworkDiffDataSource get() {
    // Every call yields a new NetworkDiffDataSource with freshly resolved dependencies.
    return newInstance(userDiffApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkDiffDataSource_Factory create(
      Provider<IUserDataApi> userDiffApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkDiffDataSource_Factory(userDiffApiProvider, requestCallApiProvider);
  }

  public static NetworkDiffDataSource newInstance(IUserDataApi userDiffApi,
      RequestCallApi requestCallApi) {
    return new NetworkDiffDataSource(userDiffApi, requestCallApi);
  }
}
