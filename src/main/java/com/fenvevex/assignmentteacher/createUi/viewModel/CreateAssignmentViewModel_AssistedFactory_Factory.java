/*
 * Supplies CreateAssignmentViewModel_AssistedFactory objects through Dagger's Factory interface.
 * It keeps the four service Providers it was built with and, on every get call, hands them
 * unchanged to newInstance, which constructs the assisted factory. The Providers are never
 * resolved here, so no service is obtained until the assisted factory creates a ViewModel.
 */
package com.fenvevex.assignmentteacher.createUi.viewModel;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAssignmentViewModel_AssistedFactory_Factory implements Factory<CreateAssignmentViewModel_AssistedFactory> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IClassRoomService> classServiceProvider;

  private final Provider<IAssignmentService> assignmentServiceProvider;

  private final Provider<IAppServerConfigService> serverConfigServiceProvider;

  public CreateAssignmentViewModel_AssistedFactory_Factory(
      Provider<IUserService> userServiceProvider,
      Provider<IClassRoomService> classServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.classServiceProvider = classServiceProvider;
    this.assignmentServiceProvider = assignmentServiceProvider;
    this.serverConfigServiceProvider = serverConfigServiceProvider;
  }

  @Override
  public CreateAssignmentViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory; nothing is cached between calls.
    return newInstance(userServiceProvider, classServiceProvider, assignmentServiceProvider, serverConfigServiceProvider);
  }

  /**
   * Static entry point equivalent to calling the public constructor.
   */
  public static CreateAssignmentViewModel_AssistedFactory_Factory create(
      Provider<IUserService> userServiceProvider,
      Provider<IClassRoomService> classServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider) {
    return new CreateAssignmentViewModel_AssistedFactory_Factory(userServiceProvider, classServiceProvider, assignmentServiceProvider, serverConfigServiceProvider);
  }

  /**
   * Passes the Providers through in the order the assisted factory's constructor expects: user,
   * classroom, assignment, server config.
   */
  public static CreateAssignmentViewModel_AssistedFactory newInstance(
      Provider<IUserService> userService, Provider<IClassRoomService> classService,
      Provider<IAssignmentService> assignmentService,
      Provider<IAppServerConfigService> serverConfigService) {
    return new CreateAssignmentViewModel_AssistedFactory(userService, classService, assignmentService, serverConfigService);
  }
}
