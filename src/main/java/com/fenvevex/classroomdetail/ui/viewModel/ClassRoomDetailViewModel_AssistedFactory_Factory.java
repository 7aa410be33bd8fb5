/*
 * Dagger Factory for ClassRoomDetailViewModel_AssistedFactory. It holds three providers given at
 * construction; get passes them through newInstance to build a fresh assisted factory on each
 * call, and the static create offers the same construction as a method. Providers are forwarded as
 * they are, without calling get on them, so service lookup waits until the assisted factory
 * creates a ViewModel.
 */
package com.fenvevex.classroomdetail.ui.viewModel;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassRoomDetailViewModel_AssistedFactory_Factory implements Factory<ClassRoomDetailViewModel_AssistedFactory> {
  private final Provider<IClassRoomService> classRoomServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAppServerConfigService> serverConfigServiceProvider;

  /**
   * The providers are stored without checks; a null one fails only later, when the assisted
   * factory calls get on it.
   */
  public ClassRoomDetailViewModel_AssistedFactory_Factory(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider) {
    this.classRoomServiceProvider = classRoomServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.serverConfigServiceProvider = serverConfigServiceProvider;
  }

  /**
   * Each call returns a distinct instance; nothing is cached in this class.
   */
  @Override
  public ClassRoomDetailViewModel_AssistedFactory get() {
    return newInstance(classRoomServiceProvider, userServiceProvider, serverConfigServiceProvider);
  }

  public static ClassRoomDetailViewModel_AssistedFactory_Factory create(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider) {
    return new ClassRoomDetailViewModel_AssistedFactory_Factory(classRoomServiceProvider, userServiceProvider, serverConfigServiceProvider);
  }

  /**
   * Parameter order mirrors the assisted factory constructor, so adding a service means changing
   * both signatures together.
   */
  public static ClassRoomDetailViewModel_AssistedFactory newInstance(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider) {
    return new ClassRoomDetailViewModel_AssistedFactory(classRoomServiceProvider, userServiceProvider, serverConfigServiceProvider);
  }
}
