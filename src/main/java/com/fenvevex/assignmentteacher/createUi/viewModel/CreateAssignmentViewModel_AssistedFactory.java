/*
 * Builds CreateAssignmentViewModel instances for the ViewModelAssistedFactory contract by holding
 * four service Providers and resolving them only when create is called. The constructor just
 * stores the providers. create then passes their current values to the ViewModel constructor in
 * the order user, classroom, assignment, server config.
 */
package com.fenvevex.assignmentteacher.createUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateAssignmentViewModel_AssistedFactory implements ViewModelAssistedFactory<CreateAssignmentViewModel> {
  private final Provider<IUserService> userService;

  private final Provider<IClassRoomService> classService;

  private final Provider<IAssignmentService> assignmentService;

  private final Provider<IAppServerConfigService> serverConfigService;

  @Inject
  CreateAssignmentViewModel_AssistedFactory(Provider<IUserService> userService,
      Provider<IClassRoomService> classService, Provider<IAssignmentService> assignmentService,
      Provider<IAppServerConfigService> serverConfigService) {
    this.userService = userService;
    this.classService = classService;
    this.assignmentService = assignmentService;
    this.serverConfigService = serverConfigService;
  }

  @Override
  public CreateAssignmentViewModel create(SavedStateHandle handle) {
    // The Providers are read here rather than in the constructor, so each new ViewModel receives
    // whatever instances the providers return at the moment it is created.
    return new CreateAssignmentViewModel(userService.get(), classService.get(), assignmentService.get(), serverConfigService.get());
  }
}
