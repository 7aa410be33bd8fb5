/*
 * Supplies AssignmentClassSelectViewModel_AssistedFactory instances to the injection graph by
 * wrapping the class-room service provider. get and the static create and newInstance helpers all
 * pass the provider itself along, never a resolved service.
 */
package com.fenvevex.assignmentcore.baseUi.viewModel;

import com.fenvevex.core.mediator.IClassRoomService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentClassSelectViewModel_AssistedFactory_Factory implements Factory<AssignmentClassSelectViewModel_AssistedFactory> {
  private final Provider<IClassRoomService> classRoomServiceProvider;

  public AssignmentClassSelectViewModel_AssistedFactory_Factory(
      Provider<IClassRoomService> classRoomServiceProvider) {
    this.classRoomServiceProvider = classRoomServiceProvider;
  }

  @Override
  public AssignmentClassSelectViewModel_AssistedFactory get() {
    // Passes the provider, not its value, so the service is only resolved when a view model is
    // created.
    return newInstance(classRoomServiceProvider);
  }

  public static AssignmentClassSelectViewModel_AssistedFactory_Factory create(
      Provider<IClassRoomService> classRoomServiceProvider) {
    return new AssignmentClassSelectViewModel_AssistedFactory_Factory(classRoomServiceProvider);
  }

  /**
   * Lets callers build the factory without holding a wrapping factory instance.
   */
  public static AssignmentClassSelectViewModel_AssistedFactory newInstance(
      Provider<IClassRoomService> classRoomService) {
    return new AssignmentClassSelectViewModel_AssistedFactory(classRoomService);
  }
}
