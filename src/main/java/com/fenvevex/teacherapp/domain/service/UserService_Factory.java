/*
 * Builds UserService objects from four providers: user preferences, an Android Context, a user
 * property data source and a user data source. The constructor and create only store the
 * providers. get resolves all four on each call and passes them to newInstance, which forwards
 * them to the UserService constructor, so every get produces a new service.
 */
package com.fenvevex.teacherapp.domain.service;

import android.content.Context;

import com.fenvevex.shared.userPreferences.IUserPreferences;
import com.fenvevex.teacherapp.domain.network.IUserDataSource;
import com.fenvevex.teacherapp.domain.network.IUserPropertyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  /**
   * Named for shared preferences but typed as the IUserPreferences interface, the same type
   * DiffService_Factory receives.
   */
  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IUserPropertyDataSource> userPropertyDataSourceProvider;

  private final Provider<IUserDataSource> userDataSourceProvider;

  public UserService_Factory(Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<IUserPropertyDataSource> userPropertyDataSourceProvider,
      Provider<IUserDataSource> userDataSourceProvider) {
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.userPropertyDataSourceProvider = userPropertyDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public UserService get() {
    // Arguments are resolved left to right: preferences, Context, property source, then user
    // source, matching the constructor's parameter order.
    return newInstance(userSharedPreferencesProvider.get(), contextProvider.get(), userPropertyDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static UserService_Factory create(
      Provider<IUserPreferences> userSharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<IUserPropertyDataSource> userPropertyDataSourceProvider,
      Provider<IUserDataSource> userDataSourceProvider) {
    return new UserService_Factory(userSharedPreferencesProvider, contextProvider, userPropertyDataSourceProvider, userDataSourceProvider);
  }

  public static UserService newInstance(IUserPreferences userSharedPreferences, Context context,
      IUserPropertyDataSource userPropertyDataSource, IUserDataSource userDataSource) {
    return new UserService(userSharedPreferences, context, userPropertyDataSource, userDataSource);
  }
}
