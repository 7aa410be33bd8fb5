/*
 * Registers AssignmentViewModel's assisted factory in the multibound map of view-model factories.
 */
package com.fenvevex.assignmentcore.baseUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface AssignmentViewModel_HiltModule {
  /**
   * The key must exactly match the view model's fully qualified class name used for lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AssignmentViewModel_AssistedFactory factory);
}
