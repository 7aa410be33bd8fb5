/*
 * Creates ClassRoomDetailViewModel instances from three providers: class room, user and app server
 * config services. The providers are stored when the factory is built and each is queried in
 * create, so service instances are obtained per ViewModel creation rather than when the factory is
 * made.
 */
package com.fenvevex.classroomdetail.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Hilt entry point to create {@link ClassRoomDetailViewModel}. Inject the factory
 * instead to create the {@link ClassRoomDetailViewModel}.
 */
public final class ClassRoomDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<ClassRoomDetailViewModel> {
  private final Provider<IClassRoomService> classRoomService;

  private final Provider<IUserService> userService;

  private final Provider<IAppServerConfigService> serverConfigService;

  @Inject
  ClassRoomDetailViewModel_AssistedFactory(Provider<IClassRoomService> classRoomService,
      Provider<IUserService> userService, Provider<IAppServerConfigService> serverConfigService) {
    this.classRoomService = classRoomService;
    this.userService = userService;
    this.serverConfigService = serverConfigService;
  }

  /**
   * The handle argument goes unused; the ViewModel constructor takes only the three services, in
   * class room, user, server config order.
   */
  @Override
  public ClassRoomDetailViewModel create(SavedStateHandle handle) {
    return new ClassRoomDetailViewModel(classRoomService.get(), userService.get(), serverConfigService.get());
  }
}
