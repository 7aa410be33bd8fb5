/*
 * Builds NetworkClassRoomDataSource objects for Dagger from an Android Context, an IClassRoomApi
 * and a RequestCallApi. The constructor and create only keep the three providers. get() resolves
 * them and passes the values to the static newInstance, which calls the data source's constructor.
 */
package com.fenvevex.teacherapp.domain.network.impl;

import android.content.Context;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IClassRoomApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkClassRoomDataSource_Factory implements Factory<NetworkClassRoomDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IClassRoomApi> classRoomApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkClassRoomDataSource_Factory(Provider<Context> contextProvider,
      Provider<IClassRoomApi> classRoomApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.contextProvider = contextProvider;
    this.classRoomApiProvider = classRoomApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public NetworkClassRoomDataSource get() {
    // Makes a fresh data source on each call, resolving the providers in argument order: context,
    // classroom API, then RequestCallApi.
    return newInstance(contextProvider.get(), classRoomApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkClassRoomDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IClassRoomApi> classRoomApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkClassRoomDataSource_Factory(contextProvider, classRoomApiProvider, requestCallApiProvider);
  }

  /**
   * Takes values that are already resolved, so a data source can be built here without any
   * providers.
   */
  public static NetworkClassRoomDataSource newInstance(Context context,
      IClassRoomApi classRoomApi, RequestCallApi requestCallApi) {
    return new NetworkClassRoomDataSource(context, classRoomApi, requestCallApi);
  }
}
