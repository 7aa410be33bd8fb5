/*
 * Builds IContentDataSource from three inputs, an IAssignmentContentDataApi, an IContentApi and a
 * RequestCallApi, via ServiceModule.provideContentDataSource. get() resolves the providers in
 * argument order and forwards them to the static provideContentDataSource. The result is checked
 * for null before it is returned. The data source built here feeds both
 * ServiceModule_ProvideContentDataServiceFactory and
 * ServiceModule_ProvideContentRepositoryFactory, which each declare it as input.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IAssignmentContentDataApi;
import com.fenvevex.teacherapp.domain.api.IContentApi;
import com.fenvevex.teacherapp.domain.network.IContentDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideContentDataSourceFactory
    implements Factory<IContentDataSource> {
  private final ServiceModule module;

  /**
   * First argument to the module method; a different API type from the one held in
   * contentDataApiProvider.
   */
  private final Provider<IAssignmentContentDataApi> assignmentContentDataApiProvider;

  /**
   * The field is named contentDataApiProvider, but it holds an IContentApi provider; the module
   * parameter has the same name and type.
   */
  private final Provider<IContentApi> contentDataApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public ServiceModule_ProvideContentDataSourceFactory(ServiceModule module,
      Provider<IAssignmentContentDataApi> assignmentContentDataApiProvider,
      Provider<IContentApi> contentDataApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.module = module;
    this.assignmentContentDataApiProvider = assignmentContentDataApiProvider;
    this.contentDataApiProvider = contentDataApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public IContentDataSource get() {
    // Evaluated left to right: assignment content API, content API, then RequestCallApi. All three
    // are fetched again on every call.
    return provideContentDataSource(module, assignmentContentDataApiProvider.get(), contentDataApiProvider.get(), requestCallApiProvider.get());
  }

  public static ServiceModule_ProvideContentDataSourceFactory create(ServiceModule module,
      Provider<IAssignmentContentDataApi> assignmentContentDataApiProvider,
      Provider<IContentApi> contentDataApiProvider, Provider<RequestCallApi> requestCallApiProvider) {
    // Only wraps the arguments; the two API providers must stay in this order because the
    // constructor expects the assignment API first.
    return new ServiceModule_ProvideContentDataSourceFactory(module, assignmentContentDataApiProvider, contentDataApiProvider, requestCallApiProvider);
  }

  public static IContentDataSource provideContentDataSource(ServiceModule instance,
      IAssignmentContentDataApi assignmentContentDataApi, IContentApi contentDataApi,
      RequestCallApi requestCallApi) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContentDataSource(assignmentContentDataApi, contentDataApi, requestCallApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
