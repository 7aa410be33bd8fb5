/*
 * Builds ForceUpdateViewModel objects for Hilt's ViewModel creation path, taking an
 * IAppUpdateHandler from a provider on each create() call.
 */
package com.fenvevex.appupdate.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.appupdate.IAppUpdateHandler;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ForceUpdateViewModel_AssistedFactory implements ViewModelAssistedFactory<ForceUpdateViewModel> {
  private final Provider<IAppUpdateHandler> appUpdateHandler;

  @Inject
  ForceUpdateViewModel_AssistedFactory(Provider<IAppUpdateHandler> appUpdateHandler) {
    this.appUpdateHandler = appUpdateHandler;
  }

  @Override
  public ForceUpdateViewModel create(SavedStateHandle handle) {
    // The handler is fetched on every call, so each ViewModel gets whatever the provider returns
    // at that moment.
    return new ForceUpdateViewModel(appUpdateHandler.get());
  }
}
