/*
 * Supplies IAssignmentService by giving an AssignmentRepository to
 * ServiceModule.provideContentService; the method name says Content, but the return type is the
 * assignment service. get() resolves the repository and calls the static provideContentService,
 * which rejects null. The repository is the output of
 * ServiceModule_ProvideContentRepositoryFactory, and the service is one input to
 * ServiceModule_ProvideDiffServiceFactory.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.teacherapp.domain.repository.AssignmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideContentServiceFactory
    implements Factory<IAssignmentService> {
  private final ServiceModule module;

  /**
   * Only dependency; it is resolved lazily inside get().
   */
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  public ServiceModule_ProvideContentServiceFactory(ServiceModule module,
      Provider<AssignmentRepository> assignmentRepositoryProvider) {
    this.module = module;
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
  }

  @Override
  public IAssignmentService get() {
    // No instance is kept, so every call resolves the repository again and asks the module for a
    // service again.
    return provideContentService(module, assignmentRepositoryProvider.get());
  }

  public static ServiceModule_ProvideContentServiceFactory create(ServiceModule module,
      Provider<AssignmentRepository> assignmentRepositoryProvider) {
    return new ServiceModule_ProvideContentServiceFactory(module, assignmentRepositoryProvider);
  }

  public static IAssignmentService provideContentService(ServiceModule instance,
      AssignmentRepository assignmentRepository) {
    // A null from the module triggers a NullPointerException with this message via checkNotNull.
    return Preconditions.checkNotNull(instance.provideContentService(assignmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
