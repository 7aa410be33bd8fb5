/*
 * Adds the assisted factory to a string-keyed map of ViewModel factories, under the fully
 * qualified class name of SubmissionDetailViewModel.
 */
package com.fenvevex.assignmentstudent.detailUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SubmissionDetailViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.assignmentstudent.detailUi.viewModel.SubmissionDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SubmissionDetailViewModel_AssistedFactory factory);
}
