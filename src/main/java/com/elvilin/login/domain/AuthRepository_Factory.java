/*
 * Builds an AuthRepository for Dagger from a data source, a user-preferences store and a Context,
 * each held as a Provider. The constructor and create() only store the three providers, and
 * nothing is resolved until get() runs. get() then hands the resolved values to newInstance, which
 * callers that already hold the three objects can also call directly, skipping the providers.
 */
package com.elvilin.login.domain;

import android.content.Context;

import com.fenvevex.login.domain.IAuthDataSource;
import com.fenvevex.shared.userPreferences.IUserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<IAuthDataSource> remoteDataSourceProvider;

  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  public AuthRepository_Factory(Provider<IAuthDataSource> remoteDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<Context> appContextProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are asked in constructor-argument order, and whether each returns a new or shared
    // object depends on the binding behind it.
    return newInstance(remoteDataSourceProvider.get(), userSharedPreferencesProvider.get(), appContextProvider.get());
  }

  public static AuthRepository_Factory create(
      Provider<IAuthDataSource> remoteDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<Context> appContextProvider) {
    return new AuthRepository_Factory(remoteDataSourceProvider, userSharedPreferencesProvider, appContextProvider);
  }

  public static AuthRepository newInstance(IAuthDataSource remoteDataSource,
      IUserPreferences userSharedPreferences, Context appContext) {
    return new AuthRepository(remoteDataSource, userSharedPreferences, appContext);
  }
}
