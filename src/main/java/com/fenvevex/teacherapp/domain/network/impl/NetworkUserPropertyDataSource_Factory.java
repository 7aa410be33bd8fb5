/*
 * Builds NetworkUserPropertyDataSource objects for Dagger from an IUserPropertyApi and a
 * RequestCallApi. The constructor and create only store the two providers. get() resolves them and
 * passes the values to the static newInstance, which is the single call site of the data source's
 * constructor here.
 */
package com.fenvevex.teacherapp.domain.network.impl;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IUserPropertyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUserPropertyDataSource_Factory implements Factory<NetworkUserPropertyDataSource> {
  private final Provider<IUserPropertyApi> userPropertyApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkUserPropertyDataSource_Factory(Provider<IUserPropertyApi> userPropertyApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.userPropertyApiProvider = userPropertyApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public NetworkUserPropertyDataSource get() {
    // Each call resolves the property API first and then RequestCallApi, and returns a new
    // NetworkUserPropertyDataSource.
    return newInstance(userPropertyApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkUserPropertyDataSource_Factory create(
      Provider<IUserPropertyApi> userPropertyApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkUserPropertyDataSource_Factory(userPropertyApiProvider, requestCallApiProvider);
  }

  /**
   * Works on resolved values rather than providers, so it can build an instance outside the
   * factory's get() path.
   */
  public static NetworkUserPropertyDataSource newInstance(IUserPropertyApi userPropertyApi,
      RequestCallApi requestCallApi) {
    return new NetworkUserPropertyDataSource(userPropertyApi, requestCallApi);
  }
}
