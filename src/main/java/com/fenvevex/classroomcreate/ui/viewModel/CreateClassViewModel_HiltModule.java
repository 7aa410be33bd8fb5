/*
 * Dagger module that adds CreateClassViewModel_AssistedFactory to a map of ViewModel assisted
 * factories, using the view model's full class name as the key.
 */
package com.fenvevex.classroomcreate.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CreateClassViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CreateClassViewModel_AssistedFactory factory);
}
