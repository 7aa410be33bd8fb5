/*
 * Builds NotificationService objects for Dagger from four providers: the NotificationRepository,
 * the IUserService, the IAppActivity and the Android Context. create only stores the providers, so
 * no dependency is resolved at setup. Each get() call asks all four providers for a value and
 * passes them to newInstance, which runs the constructor. Changing the service constructor's
 * parameters means changing the fields, the constructor, create, get() and newInstance together,
 * since each lists the same four dependencies in the same order.
 */
package com.fenvevex.notification.domain.service.impl;

import android.content.Context;

import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.notification.domain.repository.NotificationRepository;
import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAppActivity> appActivityProvider;

  private final Provider<Context> contextProvider;

  public NotificationService_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IUserService> userServiceProvider, Provider<IAppActivity> appActivityProvider,
      Provider<Context> contextProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.appActivityProvider = appActivityProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationService get() {
    // The providers are asked in constructor order: repository, user service, app activity, then
    // context; each get() call resolves them again.
    return newInstance(notificationRepositoryProvider.get(), userServiceProvider.get(), appActivityProvider.get(), contextProvider.get());
  }

  public static NotificationService_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IUserService> userServiceProvider, Provider<IAppActivity> appActivityProvider,
      Provider<Context> contextProvider) {
    return new NotificationService_Factory(notificationRepositoryProvider, userServiceProvider, appActivityProvider, contextProvider);
  }

  // Builds the service directly from ready values, with no provider lookups.
  public static NotificationService newInstance(NotificationRepository notificationRepository,
      IUserService userService, IAppActivity appActivity, Context context) {
    return new NotificationService(notificationRepository, userService, appActivity, context);
  }
}
