/*
 * Builds AssignmentRepository objects from two providers, one for the remote content source and
 * one for the local content source. The constructor and create only store the providers. get
 * resolves both providers and hands the results to newInstance, which calls the repository
 * constructor. Nothing is cached here, so each get call builds a new repository.
 */
package com.fenvevex.teacherapp.domain.repository;

import com.fenvevex.teacherapp.domain.network.IContentDataSource;
import com.fenvevex.teacherapp.domain.network.ILocalContentDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentRepository_Factory implements Factory<AssignmentRepository> {
  private final Provider<IContentDataSource> contentDataSourceProvider;

  private final Provider<ILocalContentDataSource> localContentDataSourceProvider;

  public AssignmentRepository_Factory(
      Provider<IContentDataSource> contentDataSourceProvider,
      Provider<ILocalContentDataSource> localContentDataSourceProvider) {
    this.contentDataSourceProvider = contentDataSourceProvider;
    this.localContentDataSourceProvider = localContentDataSourceProvider;
  }

  @Override
  public AssignmentRepository get() {
    // Arguments are resolved left to right, so the remote source is obtained before the local one,
    // matching the constructor's parameter order.
    return newInstance(contentDataSourceProvider.get(), localContentDataSourceProvider.get());
  }

  public static AssignmentRepository_Factory create(
      Provider<IContentDataSource> contentDataSourceProvider,
      Provider<ILocalContentDataSource> localContentDataSourceProvider) {
    return new AssignmentRepository_Factory(contentDataSourceProvider, localContentDataSourceProvider);
  }

  public static AssignmentRepository newInstance(IContentDataSource contentDataSource,
      ILocalContentDataSource localContentDataSource) {
    return new AssignmentRepository(contentDataSource, localContentDataSource);
  }
}
