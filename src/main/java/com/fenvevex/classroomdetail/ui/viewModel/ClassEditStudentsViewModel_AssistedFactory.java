/*
 * Builds ClassEditStudentsViewModel instances for the ViewModel factory map. It keeps providers
 * for the class room and user services and resolves both only when create runs, so each ViewModel
 * receives whatever those providers return at that moment rather than at factory construction.
 */
package com.fenvevex.classroomdetail.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Hilt entry point to create {@link ClassEditStudentsViewModel}. Inject the factory
 * instead to create the {@link ClassEditStudentsViewModel}.
 */
public final class ClassEditStudentsViewModel_AssistedFactory implements ViewModelAssistedFactory<ClassEditStudentsViewModel> {
  private final Provider<IClassRoomService> classRoomService;

  private final Provider<IUserService> userService;

  @Inject
  ClassEditStudentsViewModel_AssistedFactory(Provider<IClassRoomService> classRoomService,
      Provider<IUserService> userService) {
    this.classRoomService = classRoomService;
    this.userService = userService;
  }

  /**
   * The SavedStateHandle is accepted to satisfy the interface but is never passed to the
   * ViewModel.
   */
  @Override
  public ClassEditStudentsViewModel create(SavedStateHandle handle) {
    return new ClassEditStudentsViewModel(classRoomService.get(), userService.get());
  }
}
