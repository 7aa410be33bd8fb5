/*
 * Supplies an ILocalContentDataSource to Dagger by taking user preferences and two databases from
 * their providers and passing them to ServiceModule.provideLocalContentDataSource. The constructor
 * and create only store the module and the providers, and nothing is resolved until get() runs.
 * get() then hands the resolved values and the held module to the static
 * provideLocalContentDataSource, which refuses a null result.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.core.dao.StudentDatabase;
import com.fenvevex.core.dao.UserDatabase;
import com.fenvevex.shared.userPreferences.IUserPreferences;
import com.fenvevex.teacherapp.domain.network.ILocalContentDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLocalContentDataSourceFactory implements Factory<ILocalContentDataSource> {
  private final ServiceModule module;

  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<StudentDatabase> studentDatabaseProvider;

  public ServiceModule_ProvideLocalContentDataSourceFactory(ServiceModule module,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StudentDatabase> studentDatabaseProvider) {
    this.module = module;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.studentDatabaseProvider = studentDatabaseProvider;
  }

  @Override
  public ILocalContentDataSource get() {
    // Calls the three providers left to right on every invocation, and this factory caches
    // nothing, so whether callers share one data source depends on how these providers and the
    // module are scoped.
    return provideLocalContentDataSource(module, userSharedPreferencesProvider.get(), userDatabaseProvider.get(), studentDatabaseProvider.get());
  }

  public static ServiceModule_ProvideLocalContentDataSourceFactory create(ServiceModule module,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StudentDatabase> studentDatabaseProvider) {
    return new ServiceModule_ProvideLocalContentDataSourceFactory(module, userSharedPreferencesProvider, userDatabaseProvider, studentDatabaseProvider);
  }

  public static ILocalContentDataSource provideLocalContentDataSource(ServiceModule instance,
      IUserPreferences userPreferences, UserDatabase userDAL,
      StudentDatabase studentDatabaseDatabase) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module method returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideLocalContentDataSource(userPreferences, userDAL, studentDatabaseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
