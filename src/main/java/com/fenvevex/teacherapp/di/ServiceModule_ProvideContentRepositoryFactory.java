/*
 * Builds AssignmentRepository, despite the Content name of the method, from a remote
 * IContentDataSource and a LocalContentDataSource through ServiceModule.provideContentRepository.
 * get() resolves both providers and calls the static provideContentRepository, which rejects a
 * null result. The repository it returns is the input type of
 * ServiceModule_ProvideContentServiceFactory.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.teacherapp.domain.network.IContentDataSource;
import com.fenvevex.teacherapp.domain.network.impl.LocalContentDataSource;
import com.fenvevex.teacherapp.domain.repository.AssignmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideContentRepositoryFactory
    implements Factory<AssignmentRepository> {
  private final ServiceModule module;

  /**
   * Data source typed as the IContentDataSource interface, the same type
   * ServiceModule_ProvideContentDataSourceFactory produces.
   */
  private final Provider<IContentDataSource> contentDataSourceProvider;

  /**
   * Typed as the concrete LocalContentDataSource class rather than an interface, so only that
   * class can satisfy this dependency.
   */
  private final Provider<LocalContentDataSource> localContentDataSourceProvider;

  public ServiceModule_ProvideContentRepositoryFactory(ServiceModule module,
      Provider<IContentDataSource> contentDataSourceProvider,
      Provider<LocalContentDataSource> localContentDataSourceProvider) {
    this.module = module;
    this.contentDataSourceProvider = contentDataSourceProvider;
    this.localContentDataSourceProvider = localContentDataSourceProvider;
  }

  @Override
  public AssignmentRepository get() {
    // The interface-typed data source is fetched before the local one, and both are fetched again
    // on every call.
    return provideContentRepository(module, contentDataSourceProvider.get(), localContentDataSourceProvider.get());
  }

  public static ServiceModule_ProvideContentRepositoryFactory create(ServiceModule module,
      Provider<IContentDataSource> contentDataSourceProvider,
      Provider<LocalContentDataSource> localContentDataSourceProvider) {
    return new ServiceModule_ProvideContentRepositoryFactory(module, contentDataSourceProvider, localContentDataSourceProvider);
  }

  public static AssignmentRepository provideContentRepository(ServiceModule instance,
      IContentDataSource contentDataSource, LocalContentDataSource localContentDataSource) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideContentRepository(contentDataSource, localContentDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
