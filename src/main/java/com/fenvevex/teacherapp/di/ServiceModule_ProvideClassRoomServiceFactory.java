/*
 * Supplies IClassRoomService by wrapping a ClassRoomRepository through
 * ServiceModule.provideClassRoomService. get() fetches the repository from its provider and calls
 * the static provideClassRoomService, which rejects a null result. Its input is the type built by
 * ServiceModule_ProvideClassRoomRepositoryFactory, and its output is one of the inputs to
 * ServiceModule_ProvideDiffServiceFactory.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.app.domain.repository.ClassRoomRepository;
import com.fenvevex.core.mediator.IClassRoomService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideClassRoomServiceFactory
    implements Factory<IClassRoomService> {
  private final ServiceModule module;

  private final Provider<ClassRoomRepository> classRoomRepositoryProvider;

  public ServiceModule_ProvideClassRoomServiceFactory(ServiceModule module,
      Provider<ClassRoomRepository> classRoomRepositoryProvider) {
    this.module = module;
    this.classRoomRepositoryProvider = classRoomRepositoryProvider;
  }

  @Override
  public IClassRoomService get() {
    // The repository provider is called on each get(); this class caches neither the repository
    // nor the service.
    return provideClassRoomService(module, classRoomRepositoryProvider.get());
  }

  public static ServiceModule_ProvideClassRoomServiceFactory create(ServiceModule module,
      Provider<ClassRoomRepository> classRoomRepositoryProvider) {
    return new ServiceModule_ProvideClassRoomServiceFactory(module, classRoomRepositoryProvider);
  }

  public static IClassRoomService provideClassRoomService(ServiceModule instance,
      ClassRoomRepository classRoomRepository) {
    // A null from the module method causes checkNotNull to throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideClassRoomService(classRoomRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
