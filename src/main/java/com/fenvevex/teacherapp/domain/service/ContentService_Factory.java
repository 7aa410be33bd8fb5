/*
 * Builds ContentService objects from a provider of IContentDataSource; get resolves the provider,
 * and newInstance forwards the data source to the constructor, producing a new service on each
 * call. The same data source type also feeds AssignmentRepository_Factory, so whether the two
 * share one source depends on that binding.
 */
package com.fenvevex.teacherapp.domain.service;

import com.fenvevex.teacherapp.domain.network.IContentDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentService_Factory implements Factory<ContentService> {
  private final Provider<IContentDataSource> contentDataSourceProvider;

  public ContentService_Factory(Provider<IContentDataSource> contentDataSourceProvider) {
    this.contentDataSourceProvider = contentDataSourceProvider;
  }

  @Override
  public ContentService get() {
    return newInstance(contentDataSourceProvider.get());
  }

  public static ContentService_Factory create(
      Provider<IContentDataSource> contentDataSourceProvider) {
    return new ContentService_Factory(contentDataSourceProvider);
  }

  public static ContentService newInstance(IContentDataSource contentDataSource) {
    return new ContentService(contentDataSource);
  }
}
