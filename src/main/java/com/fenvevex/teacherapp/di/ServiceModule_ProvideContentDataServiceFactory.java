/*
 * Supplies IContentService by passing an IContentDataSource to
 * ServiceModule.provideContentDataService. get() resolves the data source from its provider and
 * calls the static provideContentDataService, which fails on a null result. The IContentDataSource
 * input is the type produced by ServiceModule_ProvideContentDataSourceFactory.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.core.mediator.IContentService;
import com.fenvevex.teacherapp.domain.network.IContentDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideContentDataServiceFactory
    implements Factory<IContentService> {
  private final ServiceModule module;

  /**
   * Only dependency; the provider is not called until get() runs.
   */
  private final Provider<IContentDataSource> contentDataSourceProvider;

  public ServiceModule_ProvideContentDataServiceFactory(ServiceModule module,
      Provider<IContentDataSource> contentDataSourceProvider) {
    this.module = module;
    this.contentDataSourceProvider = contentDataSourceProvider;
  }

  @Override
  public IContentService get() {
    // Each call resolves the data source again and asks the module for a new result; nothing is
    // stored here.
    return provideContentDataService(module, contentDataSourceProvider.get());
  }

  public static ServiceModule_ProvideContentDataServiceFactory create(ServiceModule module,
      Provider<IContentDataSource> contentDataSourceProvider) {
    return new ServiceModule_ProvideContentDataServiceFactory(module, contentDataSourceProvider);
  }

  public static IContentService provideContentDataService(ServiceModule instance,
      IContentDataSource contentDataSource) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideContentDataService(contentDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
