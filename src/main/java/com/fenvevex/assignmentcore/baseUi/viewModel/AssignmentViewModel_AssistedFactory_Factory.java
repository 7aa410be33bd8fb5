/*
 * Supplies AssignmentViewModel_AssistedFactory to the injection graph by holding the five service
 * providers it needs and forwarding them unchanged. get delegates to newInstance, and create
 * builds this wrapper from the same five providers. The providers travel as providers, so none of
 * the services is resolved here; that happens later, when the assisted factory creates a view
 * model.
 */
package com.fenvevex.assignmentcore.baseUi.viewModel;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentViewModel_AssistedFactory_Factory implements Factory<AssignmentViewModel_AssistedFactory> {
  private final Provider<IClassRoomService> classRoomServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAppServerConfigService> serverConfigServiceProvider;

  /**
   * Same type as classRoomServiceProvider; keeping these two in this exact order through create,
   * get and newInstance is what routes each one to its intended constructor parameter.
   */
  private final Provider<IClassRoomService> classServiceProvider;

  private final Provider<IAssignmentService> assignmentServiceProvider;

  public AssignmentViewModel_AssistedFactory_Factory(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider,
      Provider<IClassRoomService> classServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    this.classRoomServiceProvider = classRoomServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.serverConfigServiceProvider = serverConfigServiceProvider;
    this.classServiceProvider = classServiceProvider;
    this.assignmentServiceProvider = assignmentServiceProvider;
  }

  @Override
  public AssignmentViewModel_AssistedFactory get() {
    // Each get call builds a new assisted factory around the same five stored providers.
    return newInstance(classRoomServiceProvider, userServiceProvider, serverConfigServiceProvider, classServiceProvider, assignmentServiceProvider);
  }

  /**
   * Static entry point taking the providers in the order the constructor expects, classRoomService
   * first and assignmentService last.
   */
  public static AssignmentViewModel_AssistedFactory_Factory create(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider,
      Provider<IClassRoomService> classServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    return new AssignmentViewModel_AssistedFactory_Factory(classRoomServiceProvider, userServiceProvider, serverConfigServiceProvider, classServiceProvider, assignmentServiceProvider);
  }

  /**
   * Builds the assisted factory directly from providers, without needing a wrapping factory
   * instance.
   */
  public static AssignmentViewModel_AssistedFactory newInstance(
      Provider<IClassRoomService> classRoomService, Provider<IUserService> userService,
      Provider<IAppServerConfigService> serverConfigService,
      Provider<IClassRoomService> classService,
      Provider<IAssignmentService> assignmentService) {
    return new AssignmentViewModel_AssistedFactory(classRoomService, userService, serverConfigService, classService, assignmentService);
  }
}
