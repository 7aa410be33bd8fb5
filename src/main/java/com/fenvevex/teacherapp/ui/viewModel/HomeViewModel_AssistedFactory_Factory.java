/*
 * Supplies HomeViewModel_AssistedFactory from five providers for the user, diff, server config,
 * notification and app update dependencies. Unlike the service factories, get does not resolve
 * these providers. It passes the Provider objects themselves to newInstance, which hands them to
 * the HomeViewModel_AssistedFactory constructor. Resolution is thus deferred until that assisted
 * factory's create runs, once per HomeViewModel. create is the static entry point that wraps the
 * five providers.
 */
package com.fenvevex.teacherapp.ui.viewModel;

import com.fenvevex.appupdate.IAppUpdateHandler;
import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IDiffService;
import com.fenvevex.core.mediator.IFcmNotificationService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory_Factory implements Factory<HomeViewModel_AssistedFactory> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IDiffService> diffServiceProvider;

  private final Provider<IAppServerConfigService> appServerConfigServiceProvider;

  private final Provider<IFcmNotificationService> notificationServiceProvider;

  private final Provider<IAppUpdateHandler> appUpdateHandlerProvider;

  public HomeViewModel_AssistedFactory_Factory(Provider<IUserService> userServiceProvider,
      Provider<IDiffService> diffServiceProvider,
      Provider<IAppServerConfigService> appServerConfigServiceProvider,
      Provider<IFcmNotificationService> notificationServiceProvider,
      Provider<IAppUpdateHandler> appUpdateHandlerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.diffServiceProvider = diffServiceProvider;
    this.appServerConfigServiceProvider = appServerConfigServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.appUpdateHandlerProvider = appUpdateHandlerProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    // Passing the providers unresolved keeps get cheap and lets each later HomeViewModel pull its
    // own values. Calling get twice yields two assisted factories that share the same five
    // providers.
    return newInstance(userServiceProvider, diffServiceProvider, appServerConfigServiceProvider, notificationServiceProvider, appUpdateHandlerProvider);
  }

  public static HomeViewModel_AssistedFactory_Factory create(
      Provider<IUserService> userServiceProvider, Provider<IDiffService> diffServiceProvider,
      Provider<IAppServerConfigService> appServerConfigServiceProvider,
      Provider<IFcmNotificationService> notificationServiceProvider,
      Provider<IAppUpdateHandler> appUpdateHandlerProvider) {
    return new HomeViewModel_AssistedFactory_Factory(userServiceProvider, diffServiceProvider, appServerConfigServiceProvider, notificationServiceProvider, appUpdateHandlerProvider);
  }

  /**
   * The parameter order matches the HomeViewModel_AssistedFactory constructor: user, diff, server
   * config, notification, app update.
   */
  public static HomeViewModel_AssistedFactory newInstance(Provider<IUserService> userService,
      Provider<IDiffService> diffService, Provider<IAppServerConfigService> appServerConfigService,
      Provider<IFcmNotificationService> notificationService,
      Provider<IAppUpdateHandler> appUpdateHandler) {
    return new HomeViewModel_AssistedFactory(userService, diffService, appServerConfigService, notificationService, appUpdateHandler);
  }
}
