/*
 * Supplies IAppActivity through Dagger's Factory interface by delegating to
 * ApplicationModule.provideAppActivity. get() and the static provideAppActivity share one path,
 * and the static form runs with whatever module instance is passed in.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * <p>
 *     This class creates an instance of IAppActivity to provide app component with the app activity .
 * </p>
 */
public final class ApplicationModule_ProvideAppActivityFactory
        implements Factory<IAppActivity> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppActivityFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAppActivity get() {
    return provideAppActivity(module);
  }

  public static ApplicationModule_ProvideAppActivityFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppActivityFactory(module);
  }

  /**
   * Throws NullPointerException with the quoted message if the module returns null, so get() never
   * hands back null.
   */
  public static IAppActivity provideAppActivity(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAppActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
