/*
 * Supplies SubmitAssignmentViewModel_AssistedFactory objects to the dependency graph and holds the
 * three providers it was given. The static create builds this factory, get asks for an assisted
 * factory, and newInstance constructs it. The three providers pass from create through get to the
 * assisted factory without being resolved, so no service or preferences object is fetched here.
 */
package com.fenvevex.assignmentstudent.submitUi.viewModel;

import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.shared.userPreferences.UserSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitAssignmentViewModel_AssistedFactory_Factory implements Factory<SubmitAssignmentViewModel_AssistedFactory> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAssignmentService> assignmentServiceProvider;

  private final Provider<UserSharedPreferences> sharedPreferencesProvider;

  public SubmitAssignmentViewModel_AssistedFactory_Factory(
      Provider<IUserService> userServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider,
      Provider<UserSharedPreferences> sharedPreferencesProvider) {
    this.userServiceProvider = userServiceProvider;
    this.assignmentServiceProvider = assignmentServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SubmitAssignmentViewModel_AssistedFactory get() {
    // Routes through newInstance, so one method builds the assisted factory.
    return newInstance(userServiceProvider, assignmentServiceProvider, sharedPreferencesProvider);
  }

  public static SubmitAssignmentViewModel_AssistedFactory_Factory create(
      Provider<IUserService> userServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider,
      Provider<UserSharedPreferences> sharedPreferencesProvider) {
    return new SubmitAssignmentViewModel_AssistedFactory_Factory(userServiceProvider, assignmentServiceProvider, sharedPreferencesProvider);
  }

  public static SubmitAssignmentViewModel_AssistedFactory newInstance(
      Provider<IUserService> userServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider,
      Provider<UserSharedPreferences> sharedPreferencesProvider) {
    // The argument order must match the assisted factory's constructor: user service, assignment
    // service, then preferences.
    return new SubmitAssignmentViewModel_AssistedFactory(userServiceProvider, assignmentServiceProvider, sharedPreferencesProvider);
  }
}
