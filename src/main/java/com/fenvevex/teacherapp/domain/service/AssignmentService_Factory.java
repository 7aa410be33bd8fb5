/*
 * Builds AssignmentService objects from a provider of AssignmentRepository: get pulls one
 * repository and passes it through newInstance to the constructor. Nothing is cached, so each get
 * yields a new service. Whether the repository is shared between services depends on how its
 * provider is bound.
 */
package com.fenvevex.teacherapp.domain.service;

import com.fenvevex.teacherapp.domain.repository.AssignmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentService_Factory implements Factory<AssignmentService> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  public AssignmentService_Factory(
      Provider<AssignmentRepository> assignmentRepositoryProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
  }

  @Override
  public AssignmentService get() {
    return newInstance(assignmentRepositoryProvider.get());
  }

  public static AssignmentService_Factory create(
      Provider<AssignmentRepository> assignmentRepositoryProvider) {
    return new AssignmentService_Factory(assignmentRepositoryProvider);
  }

  public static AssignmentService newInstance(AssignmentRepository assignmentRepository) {
    return new AssignmentService(assignmentRepository);
  }
}
