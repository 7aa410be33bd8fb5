/*
 * Registers TeacherOnboardingViewModel_AssistedFactory in Dagger's map of ViewModel assisted
 * factories. The key is the ViewModel's fully qualified class name, so a lookup by that exact
 * string returns this factory.
 */
package com.fenvevex.onboarding.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface TeacherOnboardingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.onboarding.ui.viewModel.TeacherOnboardingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      TeacherOnboardingViewModel_AssistedFactory factory);
}
