/*
 * Creates AssignmentViewModel from five injected service providers, resolving each one at creation
 * time. The providers are held without being called, so every create call obtains fresh values
 * from them and hands them to the view model's constructor in a fixed order.
 */
package com.fenvevex.assignmentcore.baseUi.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AssignmentViewModel_AssistedFactory implements ViewModelAssistedFactory<AssignmentViewModel> {
  private final Provider<IClassRoomService> classRoomService;

  private final Provider<IUserService> userService;

  private final Provider<IAppServerConfigService> serverConfigService;

  /**
   * Shares the type IClassRoomService with classRoomService, so only argument position tells the
   * two apart.
   */
  private final Provider<IClassRoomService> classService;

  private final Provider<IAssignmentService> assignmentService;

  @Inject
  AssignmentViewModel_AssistedFactory(Provider<IClassRoomService> classRoomService,
      Provider<IUserService> userService,
      Provider<IAppServerConfigService> serverConfigService,
      Provider<IClassRoomService> classService,
      Provider<IAssignmentService> assignmentService) {
    this.classRoomService = classRoomService;
    this.userService = userService;
    this.serverConfigService = serverConfigService;
    this.classService = classService;
    this.assignmentService = assignmentService;
  }

  @Override
  public AssignmentViewModel create(SavedStateHandle handle) {
    return new AssignmentViewModel(classRoomService.get(), userService.get(), serverConfigService.get(), classService.get(), assignmentService.get());
  }
}
