/*
 * Builds IClassRoomDataSource from an Android Context, an IClassRoomApi and a RequestCallApi by
 * delegating to ServiceModule.provideClassRoomDataSource. get() resolves the three providers in
 * argument order and passes them with the module to the static provideClassRoomDataSource. A null
 * result is rejected there. The produced type is the one
 * ServiceModule_ProvideClassRoomRepositoryFactory takes as input.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.teacherapp.domain.api.IClassRoomApi;
import com.fenvevex.teacherapp.domain.network.IClassRoomDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideClassRoomDataSourceFactory
    implements Factory<IClassRoomDataSource> {
  private final ServiceModule module;

  /**
   * Context is resolved through a provider like every other input, so it is not fetched until
   * get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IClassRoomApi> classRoomApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public ServiceModule_ProvideClassRoomDataSourceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<IClassRoomApi> classRoomApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.classRoomApiProvider = classRoomApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public IClassRoomDataSource get() {
    // Arguments are evaluated left to right: Context first, then the class-room API, then
    // RequestCallApi. Each provider is called once per get().
    return provideClassRoomDataSource(module, contextProvider.get(), classRoomApiProvider.get(), requestCallApiProvider.get());
  }

  public static ServiceModule_ProvideClassRoomDataSourceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<IClassRoomApi> classRoomApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    // Only stores the module and providers; no dependency is resolved at creation time.
    return new ServiceModule_ProvideClassRoomDataSourceFactory(module, contextProvider, classRoomApiProvider, requestCallApiProvider);
  }

  public static IClassRoomDataSource provideClassRoomDataSource(ServiceModule instance,
      Context context, IClassRoomApi classRoomApi, RequestCallApi requestCallApi) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideClassRoomDataSource(context, classRoomApi, requestCallApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
