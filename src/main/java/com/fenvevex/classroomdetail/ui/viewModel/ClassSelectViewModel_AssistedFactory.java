package com.fenvevex.classroomdetail.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IClassRoomService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Hilt entry point to create {@link ClassSelectViewModel}. Inject the factory
 * instead to create the {@link ClassSelectViewModel}.
 */
public final class ClassSelectViewModel_AssistedFactory implements ViewModelAssistedFactory<ClassSelectViewModel> {
  /**
   * This is held as a provider, so the service resolves only when a view model is created.
   */
  private final Provider<IClassRoomService> classRoomService;

  @Inject
  ClassSelectViewModel_AssistedFactory(Provider<IClassRoomService> classRoomService) {
    this.classRoomService = classRoomService;
  }

  /**
   * The handle is ignored. Every call fetches the service again, so whether it is shared depends
   * on its binding.
   */
  @Override
  public ClassSelectViewModel create(SavedStateHandle handle) {
    return new ClassSelectViewModel(classRoomService.get());
  }
}
