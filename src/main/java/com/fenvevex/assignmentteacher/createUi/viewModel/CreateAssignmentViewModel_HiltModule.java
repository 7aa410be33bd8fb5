/*
 * Dagger module that binds CreateAssignmentViewModel_AssistedFactory into a String-keyed map of
 * ViewModelAssistedFactory entries, using the ViewModel's fully qualified class name as the key.
 */
package com.fenvevex.assignmentteacher.createUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CreateAssignmentViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CreateAssignmentViewModel_AssistedFactory factory);
}
