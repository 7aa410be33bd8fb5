/*
 * Dagger module that binds AssignmentDetailViewModel_AssistedFactory into a String-keyed map of
 * ViewModelAssistedFactory entries, using the ViewModel's fully qualified class name as the key.
 */
package com.fenvevex.assignmentteacher.detailUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AssignmentDetailViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.assignmentteacher.detailUi.viewModel.AssignmentDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      AssignmentDetailViewModel_AssistedFactory factory);
}
