/*
 * Supplies LoginViewModel_AssistedFactory instances for injection by holding the three service
 * providers and passing them on unchanged. get builds a new factory on every call through
 * newInstance. create is the static entry point that wraps the providers in this class. The
 * providers are not resolved here; LoginViewModel_AssistedFactory resolves them later in its own
 * create method.
 */
package com.fenvevex.login.ui.viewModel;

import com.elvilin.login.domain.IAuthService;
import com.fenvevex.core.mediator.IDiffService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  private final Provider<IAuthService> authServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IDiffService> diffServiceProvider;

  public LoginViewModel_AssistedFactory_Factory(Provider<IAuthService> authServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<IDiffService> diffServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.diffServiceProvider = diffServiceProvider;
  }

  @Override
  public LoginViewModel_AssistedFactory get() {
    // The providers themselves are passed, not their values, so no service is built at this point.
    return newInstance(authServiceProvider, userServiceProvider, diffServiceProvider);
  }

  public static LoginViewModel_AssistedFactory_Factory create(
      Provider<IAuthService> authServiceProvider, Provider<IUserService> userServiceProvider,
      Provider<IDiffService> diffServiceProvider) {
    return new LoginViewModel_AssistedFactory_Factory(authServiceProvider, userServiceProvider, diffServiceProvider);
  }

  public static LoginViewModel_AssistedFactory newInstance(
      Provider<IAuthService> authService, Provider<IUserService> userService,
      Provider<IDiffService> diffService) {
    return new LoginViewModel_AssistedFactory(authService, userService, diffService);
  }
}
