/*
 * Dagger Factory producing ClassSelectViewModel_AssistedFactory from a single class room service
 * provider. get builds a new assisted factory on each call via newInstance, and create is a static
 * way to obtain this factory; the provider is passed along unresolved, so the service is fetched
 * only when a ViewModel is created.
 */
package com.fenvevex.classroomdetail.ui.viewModel;

import com.fenvevex.core.mediator.IClassRoomService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassSelectViewModel_AssistedFactory_Factory implements Factory<ClassSelectViewModel_AssistedFactory> {
  private final Provider<IClassRoomService> classRoomServiceProvider;

  public ClassSelectViewModel_AssistedFactory_Factory(
      Provider<IClassRoomService> classRoomServiceProvider) {
    this.classRoomServiceProvider = classRoomServiceProvider;
  }

  @Override
  public ClassSelectViewModel_AssistedFactory get() {
    return newInstance(classRoomServiceProvider);
  }

  public static ClassSelectViewModel_AssistedFactory_Factory create(
      Provider<IClassRoomService> classRoomServiceProvider) {
    return new ClassSelectViewModel_AssistedFactory_Factory(classRoomServiceProvider);
  }

  public static ClassSelectViewModel_AssistedFactory newInstance(
      Provider<IClassRoomService> classRoomServiceProvider) {
    return new ClassSelectViewModel_AssistedFactory(classRoomServiceProvider);
  }
}
