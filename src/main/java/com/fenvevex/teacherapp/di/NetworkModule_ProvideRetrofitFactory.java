/*
 * Assembles the Retrofit instance by fetching an OkHttpClient, a Gson and a Context and passing
 * all three to NetworkModule.provideRetrofit. Its OkHttpClient input is what
 * NetworkModule_ProvideOkHttpClientFactory yields, and its Retrofit output is what the class-room,
 * content and assignment-content API factories consume. Every get() queries all three providers
 * and calls the module again.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Supplies the HTTP client; read first on each get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the Gson instance passed as the second module argument.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> appContextProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
                                              Provider<OkHttpClient> okHttpClientProvider,
                                              Provider<Gson> gsonProvider,
                                              Provider<Context> appContextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Retrofit get() {
    // Providers run in argument order, client then Gson then context; a throw from any of them
    // stops the later ones and the module call.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), appContextProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
                                                            Provider<OkHttpClient> okHttpClientProvider,
                                                            Provider<Gson> gsonProvider,
                                                            Provider<Context> appContextProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider, appContextProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient, Gson gson,
                                         Context appContext) {
    // A null Retrofit from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gson, appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
