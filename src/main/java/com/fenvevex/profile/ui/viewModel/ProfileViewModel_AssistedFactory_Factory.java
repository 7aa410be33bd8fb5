/*
 * Dagger Factory that yields ProfileViewModel_AssistedFactory objects. get() hands the three
 * stored Providers, still unresolved, to newInstance, so each call returns a new assisted factory
 * that resolves the services only later, when it builds a view model. The static create wraps the
 * same Providers in a new Factory without touching them.
 */
package com.fenvevex.profile.ui.viewModel;

import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.onboarding.domain.IOnboardingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory_Factory implements Factory<ProfileViewModel_AssistedFactory> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IClassRoomService> classRoomServiceProvider;

  private final Provider<IOnboardingService> onboardingServiceProvider;

  public ProfileViewModel_AssistedFactory_Factory(Provider<IUserService> userServiceProvider,
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IOnboardingService> onboardingServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.classRoomServiceProvider = classRoomServiceProvider;
    this.onboardingServiceProvider = onboardingServiceProvider;
  }

  @Override
  public ProfileViewModel_AssistedFactory get() {
    // Passes the Providers themselves rather than their values, matching the assisted factory's
    // constructor, which defers resolution to its own create method.
    return newInstance(userServiceProvider, classRoomServiceProvider, onboardingServiceProvider);
  }

  public static ProfileViewModel_AssistedFactory_Factory create(
      Provider<IUserService> userServiceProvider,
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IOnboardingService> onboardingServiceProvider) {
    return new ProfileViewModel_AssistedFactory_Factory(userServiceProvider, classRoomServiceProvider, onboardingServiceProvider);
  }

  /**
   * Static entry point that constructs the assisted factory directly, usable without an instance
   * of this Factory.
   */
  public static ProfileViewModel_AssistedFactory newInstance(Provider<IUserService> userService,
      Provider<IClassRoomService> classRoomService,
      Provider<IOnboardingService> onboardingService) {
    return new ProfileViewModel_AssistedFactory(userService, classRoomService, onboardingService);
  }
}
