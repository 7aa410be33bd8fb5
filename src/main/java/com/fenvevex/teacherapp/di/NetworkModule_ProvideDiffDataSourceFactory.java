/*
 * Builds an IDiffDataSource from an IUserDataApi and a RequestCallApi by passing both to
 * NetworkModule.provideDiffDataSource. RequestCallApi is the type
 * NetworkModule_ProvideRequestCallApiFactory produces, so a data source can only be built once
 * that API and the user data API can both be obtained. Each get() queries both providers afresh
 * and null-checks the module's result.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IUserDataApi;
import com.fenvevex.teacherapp.domain.network.IDiffDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>
 *     This class creates an instance of the DiffDataSource which will be provided to the
 *     application component.
 * </p>
 */
public final class NetworkModule_ProvideDiffDataSourceFactory
        implements Factory<IDiffDataSource> {
  private final NetworkModule module;

  /**
   * Supplies the user data API; read on each get() before the request-call API.
   */
  private final Provider<IUserDataApi> userDataApiProvider;

  /**
   * Supplies the RequestCallApi; read on each get() after the user data API.
   */
  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkModule_ProvideDiffDataSourceFactory(NetworkModule module,
                                                    Provider<IUserDataApi> userDataApiProvider,
                                                    Provider<RequestCallApi> requestCallApiProvider) {
    this.module = module;
    this.userDataApiProvider = userDataApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public IDiffDataSource get() {
    // Arguments are evaluated left to right, so if the user data API provider throws, the
    // request-call provider and the module are never called.
    return provideDiffDataSource(module, userDataApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkModule_ProvideDiffDataSourceFactory create(NetworkModule module,
                                                                  Provider<IUserDataApi> userDataApiProvider,
                                                                  Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkModule_ProvideDiffDataSourceFactory(module, userDataApiProvider, requestCallApiProvider);
  }

  public static IDiffDataSource provideDiffDataSource(NetworkModule instance, IUserDataApi userDataApi,
                                                      RequestCallApi requestCallApi) {
    // A null data source from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideDiffDataSource(userDataApi, requestCallApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
