/*
 * Dagger Factory for EditClassNameViewModel_AssistedFactory, holding a user service provider and a
 * class room service provider. get hands both to newInstance and returns a new assisted factory
 * per call; the static create builds this factory itself. Neither provider is resolved here.
 */
package com.fenvevex.classroomdetail.ui.viewModel;

import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditClassNameViewModel_AssistedFactory_Factory implements Factory<EditClassNameViewModel_AssistedFactory> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IClassRoomService> classRoomServiceProvider;

  public EditClassNameViewModel_AssistedFactory_Factory(Provider<IUserService> userServiceProvider,
      Provider<IClassRoomService> classRoomServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.classRoomServiceProvider = classRoomServiceProvider;
  }

  @Override
  public EditClassNameViewModel_AssistedFactory get() {
    return newInstance(userServiceProvider, classRoomServiceProvider);
  }

  public static EditClassNameViewModel_AssistedFactory_Factory create(
      Provider<IUserService> userServiceProvider,
      Provider<IClassRoomService> classRoomServiceProvider) {
    return new EditClassNameViewModel_AssistedFactory_Factory(userServiceProvider, classRoomServiceProvider);
  }

  /**
   * Keeps the user-then-class-room order of the assisted factory constructor; swapping the
   * arguments would not compile because the two provider types differ.
   */
  public static EditClassNameViewModel_AssistedFactory newInstance(
      Provider<IUserService> userServiceProvider,
      Provider<IClassRoomService> classRoomServiceProvider) {
    return new EditClassNameViewModel_AssistedFactory(userServiceProvider, classRoomServiceProvider);
  }
}
