/*
 * Builds TeacherOnboardingViewModel instances for the ViewModel factory mechanism. It keeps
 * providers instead of instances, so the onboarding and user services are only resolved when
 * create runs.
 */
package com.fenvevex.onboarding.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.onboarding.domain.IOnboardingService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TeacherOnboardingViewModel_AssistedFactory implements ViewModelAssistedFactory<TeacherOnboardingViewModel> {
  private final Provider<IOnboardingService> onboardingService;

  private final Provider<IUserService> userService;

  @Inject
  TeacherOnboardingViewModel_AssistedFactory(Provider<IOnboardingService> onboardingService,
      Provider<IUserService> userService) {
    this.onboardingService = onboardingService;
    this.userService = userService;
  }

  @Override
  public TeacherOnboardingViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle argument is never used. Each call asks both providers again and passes
    // their results to the ViewModel constructor.
    return new TeacherOnboardingViewModel(onboardingService.get(), userService.get());
  }
}
