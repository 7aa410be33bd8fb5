/*
 * Builds LocalContentDataSource objects for Dagger by calling its constructor directly with user
 * preferences and two databases taken from providers, with no module in between. get() resolves
 * the providers and forwards them to the static newInstance, the only place in this class where
 * the constructor is called. create just wraps this factory's own constructor.
 */
package com.fenvevex.teacherapp.domain.network.impl;

import com.fenvevex.core.dao.StudentDatabase;
import com.fenvevex.core.dao.UserDatabase;
import com.fenvevex.shared.userPreferences.IUserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalContentDataSource_Factory implements Factory<LocalContentDataSource> {
  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<StudentDatabase> studentDatabaseProvider;

  public LocalContentDataSource_Factory(
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StudentDatabase> studentDatabaseProvider) {
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.studentDatabaseProvider = studentDatabaseProvider;
  }

  @Override
  public LocalContentDataSource get() {
    // Each call resolves the three providers and creates a new LocalContentDataSource, and the
    // factory keeps no instance.
    return newInstance(userSharedPreferencesProvider.get(), userDatabaseProvider.get(), studentDatabaseProvider.get());
  }

  public static LocalContentDataSource_Factory create(
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StudentDatabase> studentDatabaseProvider) {
    return new LocalContentDataSource_Factory(userSharedPreferencesProvider, userDatabaseProvider, studentDatabaseProvider);
  }

  /**
   * Unlike the module path for the same interface, this path adds no null check, because a
   * constructor call cannot yield null.
   */
  public static LocalContentDataSource newInstance(IUserPreferences userPreferences,
      UserDatabase userDAL, StudentDatabase studentDatabaseDatabase) {
    return new LocalContentDataSource(userPreferences, userDAL, studentDatabaseDatabase);
  }
}
