/*
 * Builds CreateClassViewModel instances for Hilt's view model factory from five injected service
 * providers. The providers are stored at construction and resolved only inside create, once per
 * view model built.
 */
package com.fenvevex.classroomcreate.ui.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IContentService;
import com.fenvevex.core.mediator.IDiffService;
import com.fenvevex.core.mediator.IUserService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Hilt entry point to create {@link CreateClassViewModel}. Inject the factory
 * instead to create the {@link CreateClassViewModel}.
 */
public final class CreateClassViewModel_AssistedFactory implements ViewModelAssistedFactory<CreateClassViewModel> {
  /**
   * These are held as providers rather than instances, so each create call asks for the services
   * afresh. Whether that yields a shared object or a new one depends on how each binding is
   * scoped.
   */
  private final Provider<IClassRoomService> classRoomService;

  private final Provider<IUserService> userService;

  private final Provider<IDiffService> diffService;

  private final Provider<IContentService> contentService;

  private final Provider<IAppServerConfigService> serverConfigService;

  @Inject
  CreateClassViewModel_AssistedFactory(Provider<IClassRoomService> classRoomService,
      Provider<IUserService> userService, Provider<IDiffService> diffService,
      Provider<IContentService> contentService,
      Provider<IAppServerConfigService> serverConfigService) {
    this.classRoomService = classRoomService;
    this.userService = userService;
    this.diffService = diffService;
    this.contentService = contentService;
    this.serverConfigService = serverConfigService;
  }

  @Override
  public CreateClassViewModel create(SavedStateHandle handle) {
    // The resolved services go in the constructor's order: class room, user, diff, content, then
    // server config.
    return new CreateClassViewModel(classRoomService.get(), userService.get(), diffService.get(), contentService.get(), serverConfigService.get());
  }
}
