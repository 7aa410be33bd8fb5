/*
 * Builds IUserDataSource from two collaborators, an IUserApi and a RequestCallApi, by delegating
 * to NetworkModule.provideUserDataSource. get() asks both providers for their values and forwards
 * them with the stored module to the static provideUserDataSource, which rejects a null result.
 * Its IUserApi input is the type that NetworkModule_ProvideUserApiFactory produces.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IUserApi;
import com.fenvevex.teacherapp.domain.network.IUserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class NetworkModule_ProvideUserDataSourceFactory
    implements Factory<IUserDataSource> {
  private final NetworkModule module;

  /**
   * Source of the IUserApi handed to the data source; a Provider is held rather than a value, so
   * the lookup happens only when get() runs.
   */
  private final Provider<IUserApi> userApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkModule_ProvideUserDataSourceFactory(NetworkModule module,
      Provider<IUserApi> userApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public IUserDataSource get() {
    // Java evaluates arguments left to right, so the IUserApi provider is queried before the
    // RequestCallApi provider on every call.
    return provideUserDataSource(module, userApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkModule_ProvideUserDataSourceFactory create(NetworkModule module,
      Provider<IUserApi> userApiProvider, Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkModule_ProvideUserDataSourceFactory(module, userApiProvider, requestCallApiProvider);
  }

  public static IUserDataSource provideUserDataSource(NetworkModule instance, IUserApi userApi, RequestCallApi requestCallApi) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideUserDataSource(userApi, requestCallApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
