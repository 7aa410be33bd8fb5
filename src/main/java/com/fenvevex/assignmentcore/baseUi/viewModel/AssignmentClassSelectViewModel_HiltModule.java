/*
 * Registers AssignmentClassSelectViewModel's assisted factory in the multibound map of view-model
 * factories.
 */
package com.fenvevex.assignmentcore.baseUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface AssignmentClassSelectViewModel_HiltModule {
  /**
   * The map key is the view model's fully qualified class name; lookups must use exactly this
   * string.
   */
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentClassSelectViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      AssignmentClassSelectViewModel_AssistedFactory factory);
}
