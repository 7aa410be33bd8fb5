/*
 * Creates a ServerRequestInterceptor from an IUserPreferences by calling
 * NetworkModule.provideLoggingInterceptor. IUserPreferences is what
 * ApplicationModule_ProvideSharedPreferencesFactory produces, and ServerRequestInterceptor is what
 * NetworkModule_ProvideOkHttpClientFactory consumes, so this factory links stored preferences to
 * the HTTP client. Each get() fetches the preferences again and builds a new result through the
 * module.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.docscanner.domain.server.ServerRequestInterceptor;
import com.fenvevex.shared.userPreferences.IUserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>
 *     This class creates an instance of ServerRequestInterceptor which will be provided to
 *     the application component.
 * </p>
 */
public final class NetworkModule_ProvideLoggingInterceptorFactory
        implements Factory<ServerRequestInterceptor> {
  private final NetworkModule module;

  /**
   * Source of the preferences handed to the interceptor; only read inside get().
   */
  private final Provider<IUserPreferences> userPreferencesProvider;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module,
                                                        Provider<IUserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ServerRequestInterceptor get() {
    // Preferences are fetched at call time, not when the factory is built.
    return provideLoggingInterceptor(module, userPreferencesProvider.get());
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create(NetworkModule module,
                                                                      Provider<IUserPreferences> userPreferencesProvider) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module, userPreferencesProvider);
  }

  public static ServerRequestInterceptor provideLoggingInterceptor(NetworkModule instance,
                                                                   IUserPreferences userPreferences) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
