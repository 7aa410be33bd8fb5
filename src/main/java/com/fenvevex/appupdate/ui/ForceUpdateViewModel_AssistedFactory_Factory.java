/*
 * Makes ForceUpdateViewModel_AssistedFactory objects for Dagger. Unlike the other factories, it
 * never calls get() on its handler provider. The Provider itself is passed through, so the handler
 * is resolved later, each time the assisted factory creates a ViewModel.
 */
package com.fenvevex.appupdate.ui;

import com.fenvevex.appupdate.IAppUpdateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateViewModel_AssistedFactory_Factory implements Factory<ForceUpdateViewModel_AssistedFactory> {
  private final Provider<IAppUpdateHandler> appUpdateHandlerProvider;

  public ForceUpdateViewModel_AssistedFactory_Factory(
      Provider<IAppUpdateHandler> appUpdateHandlerProvider) {
    this.appUpdateHandlerProvider = appUpdateHandlerProvider;
  }

  @Override
  public ForceUpdateViewModel_AssistedFactory get() {
    // Passing the provider rather than its value defers building the handler until a ViewModel is
    // created.
    return newInstance(appUpdateHandlerProvider);
  }

  public static ForceUpdateViewModel_AssistedFactory_Factory create(
      Provider<IAppUpdateHandler> appUpdateHandlerProvider) {
    return new ForceUpdateViewModel_AssistedFactory_Factory(appUpdateHandlerProvider);
  }

  public static ForceUpdateViewModel_AssistedFactory newInstance(
      Provider<IAppUpdateHandler> appUpdateHandler) {
    return new ForceUpdateViewModel_AssistedFactory(appUpdateHandler);
  }
}
