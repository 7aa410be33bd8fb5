/*
 * Produces a RequestCallApi from an application Context and an IAppActivity by delegating to
 * NetworkModule.provideRequestCallApi. Its result is the RequestCallApi that
 * NetworkModule_ProvideDiffDataSourceFactory consumes. Both providers are queried afresh on every
 * get(), and the module result is null-checked before return.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.shared.pojo.IAppActivity;
import com.fenvevex.shared.server.RequestCallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRequestCallApiFactory implements Factory<RequestCallApi> {
  private final NetworkModule module;

  /**
   * Supplies the application Context; read first on each get().
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Supplies the activity; read after the context on each get().
   */
  private final Provider<IAppActivity> appActivityProvider;

  public NetworkModule_ProvideRequestCallApiFactory(NetworkModule module,
                                                    Provider<Context> applicationContextProvider,
                                                    Provider<IAppActivity> appActivityProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.appActivityProvider = appActivityProvider;
  }

  @Override
  public RequestCallApi get() {
    // Left-to-right evaluation means that if the context provider throws, the activity is never
    // requested.
    return provideRequestCallApi(module, applicationContextProvider.get(), appActivityProvider.get());
  }

  public static NetworkModule_ProvideRequestCallApiFactory create(NetworkModule module,
                                                                  Provider<Context> applicationContextProvider,
                                                                  Provider<IAppActivity> appActivityProvider) {
    return new NetworkModule_ProvideRequestCallApiFactory(module, applicationContextProvider, appActivityProvider);
  }

  public static RequestCallApi provideRequestCallApi(NetworkModule instance, Context applicationContext,
                                                     IAppActivity appActivity) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRequestCallApi(applicationContext, appActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
