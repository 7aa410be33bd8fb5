/*
 * Builds an IImageCaptureHandler from an IAppActivity and an IPermissionManager by passing both to
 * HandlerModule.provideImageCaptureHandler. IPermissionManager is the type
 * CoreManagerModule_ProvidePermissionManagerFactory produces, so a handler depends on a permission
 * manager being obtainable. Both providers are queried on every get(), and the module result is
 * null-checked before return.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.docscanner.domain.core.permission.IPermissionManager;
import com.fenvevex.shared.capture.IImageCaptureHandler;
import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerModule_ProvideImageCaptureHandlerFactory implements Factory<IImageCaptureHandler> {
  private final HandlerModule module;

  /**
   * Supplies the activity argument; read on each get(), not at construction.
   */
  private final Provider<IAppActivity> activityProvider;

  /**
   * Supplies the permission manager argument; read on each get() after the activity.
   */
  private final Provider<IPermissionManager> permissionManagerProvider;

  public HandlerModule_ProvideImageCaptureHandlerFactory(HandlerModule module,
                                                         Provider<IAppActivity> activityProvider,
                                                         Provider<IPermissionManager> permissionManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public IImageCaptureHandler get() {
    // Arguments are evaluated left to right, so the activity is fetched first; if the permission
    // manager provider throws, the module method is not reached.
    return provideImageCaptureHandler(module, activityProvider.get(), permissionManagerProvider.get());
  }

  public static HandlerModule_ProvideImageCaptureHandlerFactory create(HandlerModule module,
                                                                       Provider<IAppActivity> activityProvider,
                                                                       Provider<IPermissionManager> permissionManagerProvider) {
    return new HandlerModule_ProvideImageCaptureHandlerFactory(module, activityProvider, permissionManagerProvider);
  }

  public static IImageCaptureHandler provideImageCaptureHandler(HandlerModule instance,
                                                                IAppActivity activity,
                                                                IPermissionManager permissionManager) {
    // A null handler from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideImageCaptureHandler(activity, permissionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
