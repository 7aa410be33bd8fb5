/*
 * Assembles ClassRoomRepository from four inputs: the class-room data source, user preferences and
 * two Room-style databases (UserDatabase and StudentDatabase). The work is done by
 * ServiceModule.provideClassRoomRepository. get() resolves every provider and passes the results
 * to the static provideClassRoomRepository, which also rejects a null return. The repository
 * produced here is the input ServiceModule_ProvideClassRoomServiceFactory expects, so this sits
 * between the data-source and service factories.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.app.domain.repository.ClassRoomRepository;
import com.fenvevex.core.dao.StudentDatabase;
import com.fenvevex.core.dao.UserDatabase;
import com.fenvevex.shared.userPreferences.IUserPreferences;
import com.fenvevex.teacherapp.domain.network.IClassRoomDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideClassRoomRepositoryFactory
    implements Factory<ClassRoomRepository> {
  private final ServiceModule module;

  /**
   * Remote side of the repository; its type matches the output of
   * ServiceModule_ProvideClassRoomDataSourceFactory.
   */
  private final Provider<IClassRoomDataSource> classRoomDataSourceProvider;

  /**
   * The field is named for shared preferences, but it is typed as IUserPreferences, and that
   * interface is all the module receives.
   */
  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  /**
   * User database passed unchanged to the module method; this class does not open or close it.
   */
  private final Provider<UserDatabase> userDatabaseProvider;

  /**
   * Student database, passed as the last argument to the module method.
   */
  private final Provider<StudentDatabase> studentDatabaseProvider;

  public ServiceModule_ProvideClassRoomRepositoryFactory(ServiceModule module,
      Provider<IClassRoomDataSource> classRoomDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StudentDatabase> studentDatabaseProvider) {
    this.module = module;
    this.classRoomDataSourceProvider = classRoomDataSourceProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.studentDatabaseProvider = studentDatabaseProvider;
  }

  @Override
  public ClassRoomRepository get() {
    // Providers are queried in argument order: data source, preferences, user database, then
    // student database. Each is queried again on every call because this class keeps no instance.
    return provideClassRoomRepository(module, classRoomDataSourceProvider.get(), userSharedPreferencesProvider.get(), userDatabaseProvider.get(), studentDatabaseProvider.get());
  }

  public static ServiceModule_ProvideClassRoomRepositoryFactory create(ServiceModule module,
      Provider<IClassRoomDataSource> classRoomDataSourceProvider,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StudentDatabase> studentDatabaseProvider) {
    // Argument order must match the constructor parameters; swapping providers of the same type
    // would compile but wire the wrong dependency.
    return new ServiceModule_ProvideClassRoomRepositoryFactory(module, classRoomDataSourceProvider, userSharedPreferencesProvider, userDatabaseProvider, studentDatabaseProvider);
  }

  public static ClassRoomRepository provideClassRoomRepository(ServiceModule instance,
      IClassRoomDataSource classRoomDataSource, IUserPreferences userSharedPreferences,
      UserDatabase userDatabase, StudentDatabase studentDatabase) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideClassRoomRepository(classRoomDataSource, userSharedPreferences, userDatabase, studentDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
