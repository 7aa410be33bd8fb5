/*
 * Builds the OkHttpClient by fetching a ServerRequestInterceptor and a Context and passing both to
 * NetworkModule.provideOkHttpClient. Its input interceptor is the type
 * NetworkModule_ProvideLoggingInterceptorFactory yields, and its output is the OkHttpClient that
 * NetworkModule_ProvideRetrofitFactory takes, so it sits in the middle of the network chain. Both
 * providers are queried on every get(), and nothing is cached by this class.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.docscanner.domain.server.ServerRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * <p>
 *     This creates an instance of the OkHttpClient which will be provided to the application
 *     component so that it can be used by the retrofit to make network calls.
 * </p>
 */
public final class NetworkModule_ProvideOkHttpClientFactory
        implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Holds a Provider<ServerRequestInterceptor> despite the logging name; its value is the first
   * argument to the module.
   */
  private final Provider<ServerRequestInterceptor> httpLoggingInterceptorProvider;

  /**
   * Supplies the Context passed as the second module argument.
   */
  private final Provider<Context> appContextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
                                                  Provider<ServerRequestInterceptor> httpLoggingInterceptorProvider,
                                                  Provider<Context> appContextProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched before the context because arguments are evaluated left to right;
    // a throw from either provider stops the client from being built.
    return provideOkHttpClient(module, httpLoggingInterceptorProvider.get(), appContextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
                                                                Provider<ServerRequestInterceptor> httpLoggingInterceptorProvider,
                                                                Provider<Context> appContextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider, appContextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
                                                 ServerRequestInterceptor httpLoggingInterceptor,
                                                 Context appContext) {
    // A null client from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(httpLoggingInterceptor, appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
