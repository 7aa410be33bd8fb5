/*
 * Supplies an INotificationService by passing a NotificationRepository, an IUserService, an
 * IAppActivity and a Context to NotificationModule.provideNotificationService. It takes the same
 * four inputs as NotificationModule_ProvideNotificationFcmServiceFactory but calls a different
 * module method and yields a different type. Construction only stores the providers. get resolves
 * all four on each call and goes through the static helper, which checks that the result is not
 * null. create is the static way to build the factory from a module and providers.
 */
package com.fenvevex.notification.di;

import android.content.Context;

import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.notification.domain.repository.NotificationRepository;
import com.fenvevex.notification.domain.service.INotificationService;
import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationServiceFactory implements Factory<INotificationService> {
  private final NotificationModule module;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAppActivity> appActivityProvider;

  private final Provider<Context> appContextProvider;

  public NotificationModule_ProvideNotificationServiceFactory(NotificationModule module,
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
  public INotificationService get() {
    // Providers are resolved left to right in the order of the module method's parameters, each
    // time get is called, so no result is kept here.
    return provideNotificationService(module, notificationRepositoryProvider.get(), userServiceProvider.get(), appActivityProvider.get(), appContextProvider.get());
  }

  public static NotificationModule_ProvideNotificationServiceFactory create(
      NotificationModule module,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IUserService> userServiceProvider, Provider<IAppActivity> appActivityProvider,
      Provider<Context> appContextProvider) {
    return new NotificationModule_ProvideNotificationServiceFactory(module, notificationRepositoryProvider, userServiceProvider, appActivityProvider, appContextProvider);
  }

  public static INotificationService provideNotificationService(
      NotificationModule instance, NotificationRepository notificationRepository,
      IUserService userService, IAppActivity appActivity, Context appContext) {
    // checkNotNull throws NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideNotificationService(notificationRepository, userService, appActivity, appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
