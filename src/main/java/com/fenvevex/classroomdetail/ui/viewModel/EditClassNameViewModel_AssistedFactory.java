/*
 * Builds EditClassNameViewModel instances from user and class room service providers, calling get
 * on each only inside create.
 */
package com.fenvevex.classroomdetail.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Hilt entry point to create {@link EditClassNameViewModel}. Inject the factory
 * instead to create the {@link EditClassNameViewModel}.
 */
public final class EditClassNameViewModel_AssistedFactory implements ViewModelAssistedFactory<EditClassNameViewModel> {
  private final Provider<IUserService> userService;

  private final Provider<IClassRoomService> classRoomService;

  @Inject
  EditClassNameViewModel_AssistedFactory(Provider<IUserService> userService,
      Provider<IClassRoomService> classRoomService) {
    this.userService = userService;
    this.classRoomService = classRoomService;
  }

  /**
   * The saved state handle is ignored, and the constructor takes the user service before the class
   * room service, unlike the class room detail and edit students factories, which put the class
   * room service first.
   */
  @Override
  public EditClassNameViewModel create(SavedStateHandle handle) {
    return new EditClassNameViewModel(userService.get(), classRoomService.get());
  }
}
