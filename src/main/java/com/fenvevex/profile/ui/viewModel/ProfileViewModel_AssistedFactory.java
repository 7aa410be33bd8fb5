/*
 * Builds ProfileViewModel instances for the lifecycle library's assisted-factory lookup. It holds
 * one Provider per service and pulls a value from each only when a view model is created.
 */
package com.fenvevex.profile.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.onboarding.domain.IOnboardingService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
  private final Provider<IUserService> userService;

  private final Provider<IClassRoomService> classRoomService;

  private final Provider<IOnboardingService> onboardingService;

  @Inject
  ProfileViewModel_AssistedFactory(Provider<IUserService> userService,
      Provider<IClassRoomService> classRoomService,
      Provider<IOnboardingService> onboardingService) {
    this.userService = userService;
    this.classRoomService = classRoomService;
    this.onboardingService = onboardingService;
  }

  @Override
  public ProfileViewModel create(SavedStateHandle handle) {
    // Each Provider is queried on every create call, so scope decides whether services are shared;
    // the SavedStateHandle is not used here.
    return new ProfileViewModel(userService.get(), classRoomService.get(), onboardingService.get());
  }
}
