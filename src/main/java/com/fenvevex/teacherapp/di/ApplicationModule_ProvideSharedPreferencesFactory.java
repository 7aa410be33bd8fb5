/*
 * Builds an IUserPreferences by asking the Provider<Context> for a context and passing it to
 * ApplicationModule.provideSharedPreferences. Nothing is cached here: every get() fetches the
 * context again and calls the module method again, so any reuse of one preferences object must
 * come from outside this class.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.shared.userPreferences.IUserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>
 *     This class creates an instance of IUserPreferences to provide the application component with
 *     app shared preferences.
 * </p>
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory
        implements Factory<IUserPreferences> {
  private final ApplicationModule module;

  /**
   * Only read inside get(), not in the constructor, so the context need not exist when the factory
   * is built.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module,
                                                                    Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IUserPreferences get() {
    // Fetches the context at call time, then runs the null-checked provision below.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module,
                                                                                Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Fails with NullPointerException instead of returning null when the module method yields null.
   */
  public static IUserPreferences provideSharedPreferences(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
