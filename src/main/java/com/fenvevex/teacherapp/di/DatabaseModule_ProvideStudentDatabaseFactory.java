/*
 * Supplies a StudentDatabase by fetching a Context from its provider and passing it to
 * DatabaseModule.provideStudentDatabase, with a null check on the result. This class keeps no
 * instance, so each get() asks the module again.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.core.dao.StudentDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>
 *     Creates an instance of StudentDatabase to provide the app component with StudentDatabase.
 * </p>
 */
public final class DatabaseModule_ProvideStudentDatabaseFactory
        implements Factory<StudentDatabase> {
  private final DatabaseModule module;

  /**
   * Not read in the constructor; the context is only requested when get() runs.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideStudentDatabaseFactory(DatabaseModule module,
                                                    Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentDatabase get() {
    // Context is fetched at call time, then handed to the null-checked provision below.
    return provideStudentDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideStudentDatabaseFactory create(DatabaseModule module,
                                                                  Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideStudentDatabaseFactory(module, contextProvider);
  }

  public static StudentDatabase provideStudentDatabase(DatabaseModule instance, Context context) {
    // A null database from the module becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideStudentDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
