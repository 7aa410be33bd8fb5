/*
 * Supplies an IFcmNotificationService by handing a NotificationRepository, an IUserService, an
 * IAppActivity and a Context to NotificationModule.provideNotificationFcmService. The four
 * providers are stored at construction and resolved again each time get runs, so this class caches
 * nothing itself. The static helper wraps the module call in a null check. Its inputs match those
 * of NotificationModule_ProvideNotificationServiceFactory, which feeds the same four types to a
 * different module method.
 */
package com.fenvevex.notification.di;

import android.content.Context;

import com.fenvevex.core.mediator.IFcmNotificationService;
import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.notification.domain.repository.NotificationRepository;
import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationFcmServiceFactory implements Factory<IFcmNotificationService> {
  private final NotificationModule module;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAppActivity> appActivityProvider;

  private final Provider<Context> appContextProvider;

  public NotificationModule_ProvideNotificationFcmServiceFactory(NotificationModule module,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IUserService> userServiceProvider, Provider<IAppActivity> appActivityProvider,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.appActivityProvider = appActivityProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public IFcmNotificationService get() {
    // Arguments are resolved in the order repository, user service, app activity, context, which
    // matches the order of the module method's parameters.
    return provideNotificationFcmService(module, notificationRepositoryProvider.get(), userServiceProvider.get(), appActivityProvider.get(), appContextProvider.get());
  }

  public static NotificationModule_ProvideNotificationFcmServiceFactory create(
      NotificationModule module,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IUserService> userServiceProvider, Provider<IAppActivity> appActivityProvider,
      Provider<Context> appContextProvider) {
    return new NotificationModule_ProvideNotificationFcmServiceFactory(module, notificationRepositoryProvider, userServiceProvider, appActivityProvider, appContextProvider);
  }

  public static IFcmNotificationService provideNotificationFcmService(
      NotificationModule instance, NotificationRepository notificationRepository,
      IUserService userService, IAppActivity appActivity, Context appContext) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideNotificationFcmService(notificationRepository, userService, appActivity, appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
