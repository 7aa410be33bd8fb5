/*
 * Builds NetworkContentDataSource objects for Dagger from an IAssignmentContentDataApi, an
 * IContentApi and a RequestCallApi. Providers are stored at construction or through create and are
 * resolved only when get() runs. The resolved values then go to the static newInstance, which
 * invokes the constructor.
 */
package com.fenvevex.teacherapp.domain.network.impl;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IAssignmentContentDataApi;
import com.fenvevex.teacherapp.domain.api.IContentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkContentDataSource_Factory implements Factory<NetworkContentDataSource> {
  private final Provider<IAssignmentContentDataApi> assignmentContentDataApiProvider;

  /**
   * Supplies the second constructor argument, so the order of assignment API, content API and
   * RequestCallApi must match what the NetworkContentDataSource constructor takes.
   */
  private final Provider<IContentApi> contentDataApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkContentDataSource_Factory(
      Provider<IAssignmentContentDataApi> assignmentContentDataApiProvider,
      Provider<IContentApi> contentDataApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.assignmentContentDataApiProvider = assignmentContentDataApiProvider;
    this.contentDataApiProvider = contentDataApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public NetworkContentDataSource get() {
    // No caching here: each call resolves all three providers and returns a new
    // NetworkContentDataSource.
    return newInstance(assignmentContentDataApiProvider.get(), contentDataApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkContentDataSource_Factory create(
      Provider<IAssignmentContentDataApi> assignmentContentDataApiProvider,
      Provider<IContentApi> contentDataApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkContentDataSource_Factory(assignmentContentDataApiProvider, contentDataApiProvider, requestCallApiProvider);
  }

  public static NetworkContentDataSource newInstance(
      IAssignmentContentDataApi assignmentContentDataApi, IContentApi contentDataApi,
      RequestCallApi requestCallApi) {
    // Forwards the three values unchanged, in the order the constructor declares them.
    return new NetworkContentDataSource(assignmentContentDataApi, contentDataApi, requestCallApi);
  }
}
