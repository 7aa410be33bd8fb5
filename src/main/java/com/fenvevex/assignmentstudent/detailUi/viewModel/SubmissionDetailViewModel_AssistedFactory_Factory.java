/*
 * Supplies SubmissionDetailViewModel_AssistedFactory objects to the dependency graph. The static
 * create wraps the two providers in an instance of this class. get then passes the providers on
 * through newInstance, which builds the assisted factory.
 */
package com.fenvevex.assignmentstudent.detailUi.viewModel;

import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmissionDetailViewModel_AssistedFactory_Factory implements Factory<SubmissionDetailViewModel_AssistedFactory> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAssignmentService> assignmentServiceProvider;

  public SubmissionDetailViewModel_AssistedFactory_Factory(
      Provider<IUserService> userServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.assignmentServiceProvider = assignmentServiceProvider;
  }

  @Override
  public SubmissionDetailViewModel_AssistedFactory get() {
    // Delegates to newInstance, so both paths build the assisted factory the same way.
    return newInstance(userServiceProvider, assignmentServiceProvider);
  }

  public static SubmissionDetailViewModel_AssistedFactory_Factory create(
      Provider<IUserService> userServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    return new SubmissionDetailViewModel_AssistedFactory_Factory(userServiceProvider, assignmentServiceProvider);
  }

  public static SubmissionDetailViewModel_AssistedFactory newInstance(
      Provider<IUserService> userServiceProvider,
      Provider<IAssignmentService> assignmentServiceProvider) {
    // The providers are passed on unresolved, so no service is fetched until the assisted
    // factory's create runs.
    return new SubmissionDetailViewModel_AssistedFactory(userServiceProvider, assignmentServiceProvider);
  }
}
