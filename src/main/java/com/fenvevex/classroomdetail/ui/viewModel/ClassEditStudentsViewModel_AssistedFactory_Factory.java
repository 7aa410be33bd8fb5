/*
 * Dagger factory that produces ClassEditStudentsViewModel_AssistedFactory objects from two service
 * providers. The constructor stores the providers, get builds a new assisted factory on every call
 * through newInstance, and the static create wraps the providers in a factory of this type. The
 * providers are handed over unresolved, so no service is obtained here.
 */
package com.fenvevex.classroomdetail.ui.viewModel;

import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEditStudentsViewModel_AssistedFactory_Factory implements Factory<ClassEditStudentsViewModel_AssistedFactory> {
  private final Provider<IClassRoomService> classRoomServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  public ClassEditStudentsViewModel_AssistedFactory_Factory(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider) {
    this.classRoomServiceProvider = classRoomServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ClassEditStudentsViewModel_AssistedFactory get() {
    return newInstance(classRoomServiceProvider, userServiceProvider);
  }

  public static ClassEditStudentsViewModel_AssistedFactory_Factory create(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider) {
    return new ClassEditStudentsViewModel_AssistedFactory_Factory(classRoomServiceProvider, userServiceProvider);
  }

  /**
   * Argument order must follow the assisted factory constructor: class room provider first, then
   * user provider.
   */
  public static ClassEditStudentsViewModel_AssistedFactory newInstance(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider) {
    return new ClassEditStudentsViewModel_AssistedFactory(classRoomServiceProvider, userServiceProvider);
  }
}
