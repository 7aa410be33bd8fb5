/*
 * Produces ClassRoomRepository objects for Dagger from four dependencies: a classroom data source,
 * user preferences and two databases, one for users and one for students. The factory keeps only
 * Providers, so nothing is resolved until get(), which asks each provider in turn and hands the
 * results to newInstance. Callers that already hold the four objects can call newInstance directly
 * and bypass the providers.
 */
package com.fenvevex.app.domain.repository;

import com.fenvevex.core.dao.StudentDatabase;
import com.fenvevex.core.dao.UserDatabase;
import com.fenvevex.shared.userPreferences.IUserPreferences;
import com.fenvevex.teacherapp.domain.network.IClassRoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassRoomRepository_Factory implements Factory<ClassRoomRepository> {
  private final Provider<IClassRoomDataSource> remoteDataSourceProvider;

  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  /**
   * The two database providers have different types, so the compiler catches a mix-up of their
   * order in the constructor or in create().
   */
  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<StudentDatabase> studentDatabaseProvider;

  public ClassRoomRepository_Factory(Provider<IClassRoomDataSource> remoteDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StudentDatabase> studentDatabaseProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.studentDatabaseProvider = studentDatabaseProvider;
  }

  @Override
  public ClassRoomRepository get() {
    // Provider order here matches the ClassRoomRepository constructor: data source, preferences,
    // user database, then student database.
    return newInstance(remoteDataSourceProvider.get(), userSharedPreferencesProvider.get(), userDatabaseProvider.get(), studentDatabaseProvider.get());
  }

  public static ClassRoomRepository_Factory create(
      Provider<IClassRoomDataSource> remoteDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StudentDatabase> studentDatabaseProvider) {
    return new ClassRoomRepository_Factory(remoteDataSourceProvider, userSharedPreferencesProvider, userDatabaseProvider, studentDatabaseProvider);
  }

  public static ClassRoomRepository newInstance(IClassRoomDataSource remoteDataSource,
      IUserPreferences userSharedPreferences, UserDatabase userDatabase,
      StudentDatabase studentDatabase) {
    return new ClassRoomRepository(remoteDataSource, userSharedPreferences, userDatabase, studentDatabase);
  }
}
