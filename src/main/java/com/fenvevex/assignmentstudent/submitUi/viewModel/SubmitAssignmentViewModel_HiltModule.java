/*
 * Adds the assisted factory to a string-keyed map of ViewModel factories, under the fully
 * qualified class name of SubmitAssignmentViewModel.
 */
package com.fenvevex.assignmentstudent.submitUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SubmitAssignmentViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SubmitAssignmentViewModel_AssistedFactory factory);
}
