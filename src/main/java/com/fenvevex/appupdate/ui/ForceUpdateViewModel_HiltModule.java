/*
 * Registers the assisted factory in a Dagger map of ViewModel factories, keyed by the ViewModel's
 * fully qualified class name.
 */
package com.fenvevex.appupdate.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ForceUpdateViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenvevex.appupdate.ui.ForceUpdateViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ForceUpdateViewModel_AssistedFactory factory);
}
