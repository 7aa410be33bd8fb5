/*
 * Supplies OnboardingService objects to Dagger. On each call, get() asks the stored provider for
 * an OnboardingRepository and passes it to newInstance, which runs the constructor. create wraps a
 * provider. newInstance builds a service directly from a repository the caller already holds.
 */
package com.fenvevex.onboarding.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingService_Factory implements Factory<OnboardingService> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public OnboardingService_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public OnboardingService get() {
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static OnboardingService_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingService_Factory(onboardingRepositoryProvider);
  }

  public static OnboardingService newInstance(OnboardingRepository onboardingRepository) {
    return new OnboardingService(onboardingRepository);
  }
}
