/*
 * Builds a LoginViewModel from three injected service providers and resolves each provider only
 * when create is called. The SavedStateHandle passed to create is not forwarded to the view model.
 */
package com.fenvevex.login.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.elvilin.login.domain.IAuthService;
import com.fenvevex.core.mediator.IDiffService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<IAuthService> authService;

  private final Provider<IUserService> userService;

  private final Provider<IDiffService> diffService;

  @Inject
  LoginViewModel_AssistedFactory(Provider<IAuthService> authService,
      Provider<IUserService> userService, Provider<IDiffService> diffService) {
    this.authService = authService;
    this.userService = userService;
    this.diffService = diffService;
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    // Each call resolves all three providers again, so whether two view models share a service
    // depends on how that service is bound.
    return new LoginViewModel(authService.get(), userService.get(), diffService.get());
  }
}
