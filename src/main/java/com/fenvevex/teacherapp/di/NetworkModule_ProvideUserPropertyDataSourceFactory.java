/*
 * Builds IUserPropertyDataSource by combining an IUserPropertyApi with a RequestCallApi through
 * NetworkModule.provideUserPropertyDataSource. get() resolves both providers and calls the static
 * provideUserPropertyDataSource, which fails on a null result. The IUserPropertyApi input matches
 * the type that NetworkModule_ProvideUserPropertyApiFactory supplies.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IUserPropertyApi;
import com.fenvevex.teacherapp.domain.network.IUserPropertyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class NetworkModule_ProvideUserPropertyDataSourceFactory
    implements Factory<IUserPropertyDataSource> {
  private final NetworkModule module;

  /**
   * Held as a Provider so the API is looked up only when get() runs, not when the factory is
   * built.
   */
  private final Provider<IUserPropertyApi> userPropertyApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkModule_ProvideUserPropertyDataSourceFactory(NetworkModule module,
      Provider<IUserPropertyApi> userPropertyApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.module = module;
    this.userPropertyApiProvider = userPropertyApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public IUserPropertyDataSource get() {
    // Arguments are evaluated left to right: the IUserPropertyApi provider is queried first, then
    // the RequestCallApi provider, on every call.
    return provideUserPropertyDataSource(module, userPropertyApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkModule_ProvideUserPropertyDataSourceFactory create(NetworkModule module,
      Provider<IUserPropertyApi> userPropertyApiProvider, Provider<RequestCallApi> requestCallApiProvider) {
    // Static entry point that only wraps the given module and providers; no provider is called
    // until get().
    return new NetworkModule_ProvideUserPropertyDataSourceFactory(module, userPropertyApiProvider, requestCallApiProvider);
  }

  public static IUserPropertyDataSource provideUserPropertyDataSource(NetworkModule instance,
      IUserPropertyApi userPropertyApi, RequestCallApi requestCallApi) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideUserPropertyDataSource(userPropertyApi, requestCallApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
