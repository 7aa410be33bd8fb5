/*
 * Builds IDiffService from five inputs: Context, IUserPreferences, IDiffDataSource,
 * IClassRoomService and IAssignmentService. ServiceModule.provideDiffService does the
 * construction. get() resolves every provider in argument order and forwards them to the static
 * provideDiffService, which fails on a null result. Two of its inputs are the service types
 * produced by ServiceModule_ProvideClassRoomServiceFactory and
 * ServiceModule_ProvideContentServiceFactory, so a diff service depends on both the class-room and
 * the assignment chains.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IDiffService;
import com.fenvevex.shared.userPreferences.IUserPreferences;
import com.fenvevex.teacherapp.domain.network.IDiffDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideDiffServiceFactory implements Factory<IDiffService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  /**
   * User preferences passed straight to the module method; this class neither reads nor writes
   * them.
   */
  private final Provider<IUserPreferences> userPreferencesProvider;

  /**
   * Data source used only as an argument to the module method.
   */
  private final Provider<IDiffDataSource> diffDataSourceProvider;

  /**
   * Class-room service; its type matches the output of
   * ServiceModule_ProvideClassRoomServiceFactory.
   */
  private final Provider<IClassRoomService> classRoomServiceProvider;

  /**
   * Assignment service; its type matches the output of ServiceModule_ProvideContentServiceFactory.
   */
  private final Provider<IAssignmentService> assignmentServiceProvider;

  public ServiceModule_ProvideDiffServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<IUserPreferences> userPreferencesProvider,
      Provider<IDiffDataSource> diffDataSourceProvider,
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.diffDataSourceProvider = diffDataSourceProvider;
    this.classRoomServiceProvider = classRoomServiceProvider;
    this.assignmentServiceProvider = assignmentServiceProvider;
  }

  @Override
  public IDiffService get() {
    // Providers are queried left to right: Context, preferences, diff data source, class-room
    // service, then assignment service. If one throws, the later ones are never queried, and all
    // five are queried again on each call.
    return provideDiffService(module, contextProvider.get(), userPreferencesProvider.get(), diffDataSourceProvider.get(), classRoomServiceProvider.get(), assignmentServiceProvider.get());
  }

  public static ServiceModule_ProvideDiffServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<IUserPreferences> userPreferencesProvider,
      Provider<IDiffDataSource> diffDataSourceProvider,
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    // The order of the arguments must match the constructor; the two service providers have
    // different types, so swapping them will not compile.
    return new ServiceModule_ProvideDiffServiceFactory(module, contextProvider, userPreferencesProvider, diffDataSourceProvider, classRoomServiceProvider, assignmentServiceProvider);
  }

  public static IDiffService provideDiffService(ServiceModule instance, Context context,
      IUserPreferences userPreferences, IDiffDataSource diffDataSource,
      IClassRoomService classRoomService, IAssignmentService assignmentService) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so no
    // caller receives a null diff service.
    return Preconditions.checkNotNull(instance.provideDiffService(context, userPreferences, diffDataSource, classRoomService, assignmentService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
