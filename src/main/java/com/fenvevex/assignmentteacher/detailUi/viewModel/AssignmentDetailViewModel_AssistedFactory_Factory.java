/*
 * Supplies AssignmentDetailViewModel_AssistedFactory objects through Dagger's Factory interface.
 * It keeps the four service Providers it was built with and, on every get call, hands them
 * unchanged to newInstance, which constructs the assisted factory. The Providers are never
 * resolved here, so no service is obtained until the assisted factory creates a ViewModel.
 */
package com.fenvevex.assignmentteacher.detailUi.viewModel;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentDetailViewModel_AssistedFactory_Factory implements Factory<AssignmentDetailViewModel_AssistedFactory> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAppServerConfigService> serverConfigServiceProvider;

  private final Provider<IClassRoomService> classServiceProvider;

  private final Provider<IAssignmentService> assignmentServiceProvider;

  public AssignmentDetailViewModel_AssistedFactory_Factory(
      Provider<IUserService> userServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider,
      Provider<IClassRoomService> classServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.serverConfigServiceProvider = serverConfigServiceProvider;
    this.classServiceProvider = classServiceProvider;
    this.assignmentServiceProvider = assignmentServiceProvider;
  }

  @Override
  public AssignmentDetailViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory; nothing is cached between calls.
    return newInstance(userServiceProvider, serverConfigServiceProvider, classServiceProvider, assignmentServiceProvider);
  }

  /**
   * Static entry point equivalent to calling the public constructor.
   */
  public static AssignmentDetailViewModel_AssistedFactory_Factory create(
      Provider<IUserService> userServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider,
      Provider<IClassRoomService> classServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    return new AssignmentDetailViewModel_AssistedFactory_Factory(userServiceProvider, serverConfigServiceProvider, classServiceProvider, assignmentServiceProvider);
  }

  /**
   * Passes the Providers through in the order the assisted factory's constructor expects: user,
   * server config, classroom, assignment.
   */
  public static AssignmentDetailViewModel_AssistedFactory newInstance(
      Provider<IUserService> userService,
      Provider<IAppServerConfigService> serverConfigService,
      Provider<IClassRoomService> classService,
      Provider<IAssignmentService> assignmentService) {
    return new AssignmentDetailViewModel_AssistedFactory(userService, serverConfigService, classService, assignmentService);
  }
}
