/*
 * Builds AssignmentClassSelectViewModel from an injected IClassRoomService provider.
 */
package com.fenvevex.assignmentcore.baseUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IClassRoomService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AssignmentClassSelectViewModel_AssistedFactory implements ViewModelAssistedFactory<AssignmentClassSelectViewModel> {
  private final Provider<IClassRoomService> classRoomService;

  @Inject
  AssignmentClassSelectViewModel_AssistedFactory(Provider<IClassRoomService> classRoomService) {
    this.classRoomService = classRoomService;
  }

  @Override
  public AssignmentClassSelectViewModel create(SavedStateHandle handle) {
    return new AssignmentClassSelectViewModel(classRoomService.get());
  }
}
