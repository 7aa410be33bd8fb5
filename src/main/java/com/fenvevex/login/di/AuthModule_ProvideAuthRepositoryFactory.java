/*
 * Supplies an AuthRepository to Dagger. Each get() resolves the data source, user preferences and
 * application context providers, then hands them to AuthModule.provideAuthRepository. The factory
 * stores only the module and the providers, so each get() calls the module again.
 */
package com.fenvevex.login.di;

import android.content.Context;
import com.elvilin.login.domain.AuthRepository;
import com.fenvevex.login.domain.IAuthDataSource;
import com.fenvevex.shared.userPreferences.IUserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AuthModule module;

  private final Provider<IAuthDataSource> authDataSourceProvider;

  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  public AuthModule_ProvideAuthRepositoryFactory(AuthModule module, Provider<IAuthDataSource> authDataSourceProvider, Provider<IUserPreferences> userSharedPreferencesProvider, Provider<Context> appContextProvider) {
    this.module = module;
    this.authDataSourceProvider = authDataSourceProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AuthRepository get() {
    // The providers are resolved in argument order: data source, preferences, then context.
    return provideAuthRepository(module, authDataSourceProvider.get(), userSharedPreferencesProvider.get(), appContextProvider.get());
  }

  public static AuthModule_ProvideAuthRepositoryFactory create(AuthModule module, Provider<IAuthDataSource> authDataSourceProvider, Provider<IUserPreferences> userSharedPreferencesProvider, Provider<Context> appContextProvider) {
    return new AuthModule_ProvideAuthRepositoryFactory(module, authDataSourceProvider, userSharedPreferencesProvider, appContextProvider);
  }

  // Callers that already hold the three values can call this directly and skip the providers.
  public static AuthRepository provideAuthRepository(AuthModule instance, IAuthDataSource authDataSource, IUserPreferences userSharedPreferences, Context appContext) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthRepository(authDataSource, userSharedPreferences, appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
