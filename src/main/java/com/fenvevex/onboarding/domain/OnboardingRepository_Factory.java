/*
 * Supplies OnboardingRepository objects to Dagger. On each call, get() asks the stored provider
 * for an IOnboardingDataSource and hands it to newInstance, which runs the constructor. create
 * only wraps a provider. newInstance lets a caller build a repository directly from a data source
 * it already has.
 */
package com.fenvevex.onboarding.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRepository_Factory implements Factory<OnboardingRepository> {
  private final Provider<IOnboardingDataSource> remoteDataSourceProvider;

  public OnboardingRepository_Factory(Provider<IOnboardingDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public OnboardingRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static OnboardingRepository_Factory create(
      Provider<IOnboardingDataSource> remoteDataSourceProvider) {
    return new OnboardingRepository_Factory(remoteDataSourceProvider);
  }

  public static OnboardingRepository newInstance(IOnboardingDataSource remoteDataSource) {
    return new OnboardingRepository(remoteDataSource);
  }
}
