/*
 * Binds ClassSelectViewModel_AssistedFactory as a ViewModelAssistedFactory into the map of
 * ViewModel factories, keyed by the ClassSelectViewModel fully qualified class name string.
 */
package com.fenvevex.classroomdetail.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ClassSelectViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.classroomdetail.ui.viewModel.ClassSelectViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ClassSelectViewModel_AssistedFactory factory);
}
