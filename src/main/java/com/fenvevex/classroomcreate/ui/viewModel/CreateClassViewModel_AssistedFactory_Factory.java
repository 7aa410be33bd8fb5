/*
 * Dagger factory for CreateClassViewModel_AssistedFactory. The constructor and create store five
 * service providers. get passes them to newInstance, which builds the assisted factory directly,
 * so no service is resolved by this class.
 */
package com.fenvevex.classroomcreate.ui.viewModel;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IContentService;
import com.fenvevex.core.mediator.IDiffService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateClassViewModel_AssistedFactory_Factory implements Factory<CreateClassViewModel_AssistedFactory> {
  /**
   * Held as providers and forwarded unchanged, never called here. No service object is created
   * until the assisted factory's own create runs.
   */
  private final Provider<IClassRoomService> classRoomServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IDiffService> diffServiceProvider;

  private final Provider<IContentService> contentServiceProvider;

  private final Provider<IAppServerConfigService> serverConfigServiceProvider;

  public CreateClassViewModel_AssistedFactory_Factory(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<IDiffService> diffServiceProvider,
      Provider<IContentService> contentServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider) {
    this.classRoomServiceProvider = classRoomServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.diffServiceProvider = diffServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.serverConfigServiceProvider = serverConfigServiceProvider;
  }

  /**
   * Returns a new assisted factory on every call; nothing is cached here, so any single-instance
   * behaviour must come from the binding's scope.
   */
  @Override
  public CreateClassViewModel_AssistedFactory get() {
    return newInstance(classRoomServiceProvider, userServiceProvider, diffServiceProvider, contentServiceProvider, serverConfigServiceProvider);
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same five providers in the
   * same order.
   */
  public static CreateClassViewModel_AssistedFactory_Factory create(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<IDiffService> diffServiceProvider,
      Provider<IContentService> contentServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider) {
    return new CreateClassViewModel_AssistedFactory_Factory(classRoomServiceProvider, userServiceProvider, diffServiceProvider, contentServiceProvider, serverConfigServiceProvider);
  }

  /**
   * Builds the assisted factory straight from providers a caller already holds, without an
   * intermediate Factory. This is the method get delegates to.
   */
  public static CreateClassViewModel_AssistedFactory newInstance(
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<IDiffService> diffServiceProvider,
      Provider<IContentService> contentServiceProvider,
      Provider<IAppServerConfigService> serverConfigServiceProvider) {
    return new CreateClassViewModel_AssistedFactory(classRoomServiceProvider, userServiceProvider, diffServiceProvider, contentServiceProvider, serverConfigServiceProvider);
  }
}
