/*
 * Supplies IOnboardingService for Dagger by passing a repository from its provider to
 * OnboardingModule.provideOnboardingService. This factory is the last step of the onboarding
 * chain: Retrofit, then API, then data source, then repository, then service. create only stores
 * the module and provider, and each get() call resolves the repository and runs the module method
 * again.
 */
package com.fenvevex.onboarding.di;

import com.fenvevex.onboarding.domain.IOnboardingService;
import com.fenvevex.onboarding.domain.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideOnboardingServiceFactory implements Factory<IOnboardingService> {
  private final OnboardingModule module;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public OnboardingModule_ProvideOnboardingServiceFactory(OnboardingModule module,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.module = module;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public IOnboardingService get() {
    // Resolving the repository here may in turn resolve the data source and API, depending on how
    // those providers are bound.
    return provideOnboardingService(module, onboardingRepositoryProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingServiceFactory create(OnboardingModule module,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingModule_ProvideOnboardingServiceFactory(module, onboardingRepositoryProvider);
  }

  public static IOnboardingService provideOnboardingService(OnboardingModule instance,
      OnboardingRepository onboardingRepository) {
    // A null service from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideOnboardingService(onboardingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
