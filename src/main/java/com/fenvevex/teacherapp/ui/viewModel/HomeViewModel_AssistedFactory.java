/*
 * Creates HomeViewModel instances for Hilt's ViewModel support from five providers kept as fields.
 * Because it holds providers rather than resolved objects, nothing is obtained when this factory
 * is built. Each create call resolves all five and passes them to the HomeViewModel constructor.
 */
package com.fenvevex.teacherapp.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.appupdate.IAppUpdateHandler;
import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IDiffService;
import com.fenvevex.core.mediator.IFcmNotificationService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<IUserService> userService;

  private final Provider<IDiffService> diffService;

  private final Provider<IAppServerConfigService> appServerConfigService;

  private final Provider<IFcmNotificationService> notificationService;

  private final Provider<IAppUpdateHandler> appUpdateHandler;

  @Inject
  HomeViewModel_AssistedFactory(Provider<IUserService> userService,
      Provider<IDiffService> diffService,
      Provider<IAppServerConfigService> appServerConfigService,
      Provider<IFcmNotificationService> notificationService,
      Provider<IAppUpdateHandler> appUpdateHandler) {
    this.userService = userService;
    this.diffService = diffService;
    this.appServerConfigService = appServerConfigService;
    this.notificationService = notificationService;
    this.appUpdateHandler = appUpdateHandler;
  }

  @Override
  public HomeViewModel create(SavedStateHandle handle) {
    // Each call asks every provider again, so two HomeViewModel instances share a service only
    // when that service's binding returns the same object.
    return new HomeViewModel(userService.get(), diffService.get(), appServerConfigService.get(), notificationService.get(), appUpdateHandler.get());
  }
}
