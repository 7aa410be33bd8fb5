/*
 * Supplies the TeacherOnboardingViewModel assisted factory to Dagger. It holds providers for the
 * onboarding and user services. get() passes those providers, not their values, through
 * newInstance into the factory's constructor, and create wraps the providers.
 */
package com.fenvevex.onboarding.ui.viewModel;

import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.onboarding.domain.IOnboardingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherOnboardingViewModel_AssistedFactory_Factory implements Factory<TeacherOnboardingViewModel_AssistedFactory> {
  private final Provider<IOnboardingService> onboardingServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  public TeacherOnboardingViewModel_AssistedFactory_Factory(
      Provider<IOnboardingService> onboardingServiceProvider,
      Provider<IUserService> userServiceProvider) {
    this.onboardingServiceProvider = onboardingServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public TeacherOnboardingViewModel_AssistedFactory get() {
    // Passing the providers themselves defers resolution. No IOnboardingService or IUserService is
    // fetched here, only later inside the assisted factory's create.
    return newInstance(onboardingServiceProvider, userServiceProvider);
  }

  public static TeacherOnboardingViewModel_AssistedFactory_Factory create(
      Provider<IOnboardingService> onboardingServiceProvider,
      Provider<IUserService> userServiceProvider) {
    return new TeacherOnboardingViewModel_AssistedFactory_Factory(onboardingServiceProvider, userServiceProvider);
  }

  public static TeacherOnboardingViewModel_AssistedFactory newInstance(
      Provider<IOnboardingService> onboardingService, Provider<IUserService> userService) {
    return new TeacherOnboardingViewModel_AssistedFactory(onboardingService, userService);
  }
}
