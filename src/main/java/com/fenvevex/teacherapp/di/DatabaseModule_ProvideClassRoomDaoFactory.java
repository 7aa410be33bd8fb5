/*
 * Supplies a ClassRoomDao by taking a UserDatabase from its provider and asking
 * DatabaseModule.provideClassRoomDao for the DAO. The database is therefore obtained before the
 * DAO can exist, and get() repeats both steps on every call.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.core.dao.UserDatabase;
import com.fenvevex.teacherapp.domain.dao.ClassRoomDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>
 *     Creates an instance of ClassRoomDao to provide the app component with the ClassRoom DAO.
 * </p>
 *
 */
public final class DatabaseModule_ProvideClassRoomDaoFactory
        implements Factory<ClassRoomDao> {
  private final DatabaseModule module;

  /**
   * Source of the UserDatabase the DAO is taken from; not read until get().
   */
  private final Provider<UserDatabase> databaseProvider;

  public DatabaseModule_ProvideClassRoomDaoFactory(DatabaseModule module,
                                                   Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ClassRoomDao get() {
    return provideClassRoomDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideClassRoomDaoFactory create(DatabaseModule module,
                                                                 Provider<UserDatabase> databaseProvider) {
    return new DatabaseModule_ProvideClassRoomDaoFactory(module, databaseProvider);
  }

  public static ClassRoomDao provideClassRoomDao(DatabaseModule instance, UserDatabase database) {
    // Throws NullPointerException with the quoted message when the module returns null instead of
    // a DAO.
    return Preconditions.checkNotNull(instance.provideClassRoomDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
