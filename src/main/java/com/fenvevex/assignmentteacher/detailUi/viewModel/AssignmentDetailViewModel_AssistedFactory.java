/*
 * Builds AssignmentDetailViewModel instances for the ViewModelAssistedFactory contract by holding
 * four service Providers and resolving them only when create is called. The constructor just
 * stores the providers. create then passes their current values in the order user, server config,
 * classroom, assignment, which differs from the create-assignment ViewModel's order.
 */
package com.fenvevex.assignmentteacher.detailUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AssignmentDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<AssignmentDetailViewModel> {
  private final Provider<IUserService> userService;

  private final Provider<IAppServerConfigService> serverConfigService;

  private final Provider<IClassRoomService> classService;

  private final Provider<IAssignmentService> assignmentService;

  @Inject
  AssignmentDetailViewModel_AssistedFactory(Provider<IUserService> userService,
      Provider<IAppServerConfigService> serverConfigService,
      Provider<IClassRoomService> classService, Provider<IAssignmentService> assignmentService) {
    this.userService = userService;
    this.serverConfigService = serverConfigService;
    this.classService = classService;
    this.assignmentService = assignmentService;
  }

  @Override
  public AssignmentDetailViewModel create(SavedStateHandle handle) {
    // The Providers are read here rather than in the constructor, so each new ViewModel receives
    // whatever instances the providers return at the moment it is created.
    return new AssignmentDetailViewModel(userService.get(), serverConfigService.get(), classService.get(), assignmentService.get());
  }
}
