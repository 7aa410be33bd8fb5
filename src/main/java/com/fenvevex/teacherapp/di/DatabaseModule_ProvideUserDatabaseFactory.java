/*
 * Supplies a UserDatabase by fetching a Context and passing it to
 * DatabaseModule.provideUserDatabase. UserDatabase is also the type that
 * DatabaseModule_ProvideClassRoomDaoFactory takes through its Provider<UserDatabase>, so a
 * ClassRoomDao can only be built once a database like this one is available.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.core.dao.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>
 *     Creates an instance of userDatabase to provide the app component with UserDatabase.
 * </p>
 */
public final class DatabaseModule_ProvideUserDatabaseFactory
        implements Factory<UserDatabase> {
  private final DatabaseModule module;

  /**
   * Read lazily inside get(), never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideUserDatabaseFactory(DatabaseModule module,
                                                   Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDatabase get() {
    // Each call asks the provider and the module again; nothing is stored here.
    return provideUserDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideUserDatabaseFactory create(DatabaseModule module,
                                                                 Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideUserDatabaseFactory(module, contextProvider);
  }

  public static UserDatabase provideUserDatabase(DatabaseModule instance, Context context) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
