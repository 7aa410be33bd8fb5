/*
 * Builds SubmitAssignmentViewModel instances from injected providers of the user service, the
 * assignment service and the user's shared preferences.
 */
package com.fenvevex.assignmentstudent.submitUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.shared.userPreferences.UserSharedPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubmitAssignmentViewModel_AssistedFactory implements ViewModelAssistedFactory<SubmitAssignmentViewModel> {
  private final Provider<IUserService> userService;

  private final Provider<IAssignmentService> assignmentService;

  private final Provider<UserSharedPreferences> sharedPreferences;

  @Inject
  SubmitAssignmentViewModel_AssistedFactory(Provider<IUserService> userService,
      Provider<IAssignmentService> assignmentService,
      Provider<UserSharedPreferences> sharedPreferences) {
    this.userService = userService;
    this.assignmentService = assignmentService;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public SubmitAssignmentViewModel create(SavedStateHandle handle) {
    // Every call resolves all three providers, so each ViewModel gets whatever instances they
    // return at that moment. The arguments follow the constructor's order: user service,
    // assignment service, then preferences.
    return new SubmitAssignmentViewModel(userService.get(), assignmentService.get(), sharedPreferences.get());
  }
}
