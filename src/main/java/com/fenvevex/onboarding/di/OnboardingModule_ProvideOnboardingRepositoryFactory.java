/*
 * Supplies OnboardingRepository for Dagger by passing a data source from its provider to
 * OnboardingModule.provideOnboardingRepository. create stores the module and the provider without
 * resolving anything. Each get() call asks the provider for a data source and runs the module
 * method again.
 */
package com.fenvevex.onboarding.di;

import com.fenvevex.onboarding.domain.IOnboardingDataSource;
import com.fenvevex.onboarding.domain.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideOnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  private final OnboardingModule module;

  private final Provider<IOnboardingDataSource> onboardingDataSourceProvider;

  public OnboardingModule_ProvideOnboardingRepositoryFactory(OnboardingModule module,
      Provider<IOnboardingDataSource> onboardingDataSourceProvider) {
    this.module = module;
    this.onboardingDataSourceProvider = onboardingDataSourceProvider;
  }

  @Override
  public OnboardingRepository get() {
    // The data source is resolved on every call, so whether repositories share one depends on how
    // that provider is bound.
    return provideOnboardingRepository(module, onboardingDataSourceProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingRepositoryFactory create(OnboardingModule module,
      Provider<IOnboardingDataSource> onboardingDataSourceProvider) {
    return new OnboardingModule_ProvideOnboardingRepositoryFactory(module, onboardingDataSourceProvider);
  }

  public static OnboardingRepository provideOnboardingRepository(OnboardingModule instance,
      IOnboardingDataSource onboardingDataSource) {
    // A null repository from the module causes a NullPointerException with this message rather
    // than a null result.
    return Preconditions.checkNotNull(instance.provideOnboardingRepository(onboardingDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
