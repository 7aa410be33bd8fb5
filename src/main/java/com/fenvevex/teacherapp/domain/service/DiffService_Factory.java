/*
 * Builds DiffService objects from five providers: the diff data source, the classroom and
 * assignment services, user preferences and an Android Context. The constructor and create only
 * store the providers. get resolves all five and passes them to newInstance, which forwards them
 * to the DiffService constructor in the same order. Each get therefore yields a new DiffService,
 * while each dependency is built or reused according to its own provider.
 */
package com.fenvevex.teacherapp.domain.service;

import android.content.Context;

import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.shared.userPreferences.IUserPreferences;
import com.fenvevex.teacherapp.domain.network.IDiffDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffService_Factory implements Factory<DiffService> {
  private final Provider<IDiffDataSource> diffDataSourceProvider;

  private final Provider<IClassRoomService> classRoomServiceProvider;

  private final Provider<IAssignmentService> assignmentServiceProvider;

  private final Provider<IUserPreferences> userPreferencesProvider;

  private final Provider<Context> contextProvider;

  public DiffService_Factory(Provider<IDiffDataSource> diffDataSourceProvider,
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider,
      Provider<IUserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    this.diffDataSourceProvider = diffDataSourceProvider;
    this.classRoomServiceProvider = classRoomServiceProvider;
    this.assignmentServiceProvider = assignmentServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiffService get() {
    // Java evaluates these calls left to right, so the diff data source is obtained first and the
    // Context last. An exception thrown by an earlier provider means the later ones are never
    // called.
    return newInstance(diffDataSourceProvider.get(), classRoomServiceProvider.get(), assignmentServiceProvider.get(), userPreferencesProvider.get(), contextProvider.get());
  }

  public static DiffService_Factory create(Provider<IDiffDataSource> diffDataSourceProvider,
      Provider<IClassRoomService> classRoomServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider,
      Provider<IUserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    return new DiffService_Factory(diffDataSourceProvider, classRoomServiceProvider, assignmentServiceProvider, userPreferencesProvider, contextProvider);
  }

  /**
   * The parameters are typed as the interfaces IClassRoomService and IAssignmentService rather
   * than the concrete ClassRoomService and AssignmentService. DiffService therefore receives
   * whichever implementations the component binds to those interfaces.
   */
  public static DiffService newInstance(IDiffDataSource diffDataSource,
      IClassRoomService classRoomService, IAssignmentService assignmentService,
      IUserPreferences userPreferences, Context context) {
    return new DiffService(diffDataSource, classRoomService, assignmentService, userPreferences, context);
  }
}
