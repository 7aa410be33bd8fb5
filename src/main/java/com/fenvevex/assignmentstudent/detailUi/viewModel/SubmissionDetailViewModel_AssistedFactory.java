/*
 * Builds SubmissionDetailViewModel instances from injected providers of the user service and the
 * assignment service.
 */
package com.fenvevex.assignmentstudent.detailUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubmissionDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<SubmissionDetailViewModel> {
  private final Provider<IUserService> userService;

  private final Provider<IAssignmentService> assignmentService;

  @Inject
  SubmissionDetailViewModel_AssistedFactory(Provider<IUserService> userService,
      Provider<IAssignmentService> assignmentService) {
    this.userService = userService;
    this.assignmentService = assignmentService;
  }

  @Override
  public SubmissionDetailViewModel create(SavedStateHandle handle) {
    // Each call resolves both providers again, so the services are fetched when a ViewModel is
    // made, not when this factory is built.
    return new SubmissionDetailViewModel(userService.get(), assignmentService.get());
  }
}
