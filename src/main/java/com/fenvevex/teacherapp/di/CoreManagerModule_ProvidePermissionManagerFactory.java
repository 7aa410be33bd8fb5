/*
 * Produces an IPermissionManager by pulling a Context and an IAppActivity from their providers and
 * handing both to CoreManagerModule.providePermissionManager. Both providers are asked again on
 * each get(), and the result is checked for null before it is returned. The static create and
 * providePermissionManager methods let callers build the factory or run the provision directly
 * without holding an instance.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.docscanner.domain.core.permission.IPermissionManager;
import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>
 *     Creates an instance of IPermissionManager from the context and the app activity.
 * </p>
 */
public final class CoreManagerModule_ProvidePermissionManagerFactory
        implements Factory<IPermissionManager> {
  private final CoreManagerModule module;

  /**
   * Supplies the Context argument; queried fresh on every get().
   */
  private final Provider<Context> concreteContextProvider;

  /**
   * Supplies the activity argument; also queried on every get().
   */
  private final Provider<IAppActivity> activityProvider;

  public CoreManagerModule_ProvidePermissionManagerFactory(CoreManagerModule module,
                                                           Provider<Context> concreteContextProvider,
                                                           Provider<IAppActivity> activityProvider) {
    this.module = module;
    this.concreteContextProvider = concreteContextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPermissionManager get() {
    // The context is obtained before the activity because Java evaluates arguments left to right;
    // if either provider throws, the module is never called.
    return providePermissionManager(module, concreteContextProvider.get(), activityProvider.get());
  }

  public static CoreManagerModule_ProvidePermissionManagerFactory create(CoreManagerModule module,
                                                                          Provider<Context> concreteContextProvider,
                                                                          Provider<IAppActivity> activityProvider) {
    return new CoreManagerModule_ProvidePermissionManagerFactory(module, concreteContextProvider, activityProvider);
  }

  public static IPermissionManager providePermissionManager(CoreManagerModule instance,
                                                                   Context concreteContext, IAppActivity activity) {
    // A null result from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.providePermissionManager(concreteContext, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
