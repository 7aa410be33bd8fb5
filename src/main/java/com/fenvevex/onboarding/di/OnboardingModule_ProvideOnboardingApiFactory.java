/*
 * Supplies IOnboardingApi for Dagger by delegating to OnboardingModule.provideOnboardingApi with a
 * Retrofit instance. create only stores the module and the Retrofit provider. Each get() call asks
 * the provider for a Retrofit and runs the module method again, so caching depends on how this
 * factory is wrapped.
 */
package com.fenvevex.onboarding.di;

import com.fenvevex.onboarding.domain.api.IOnboardingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideOnboardingApiFactory implements Factory<IOnboardingApi> {
  private final OnboardingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OnboardingModule_ProvideOnboardingApiFactory(OnboardingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IOnboardingApi get() {
    return provideOnboardingApi(module, retrofitProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingApiFactory create(OnboardingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OnboardingModule_ProvideOnboardingApiFactory(module, retrofitProvider);
  }

  public static IOnboardingApi provideOnboardingApi(OnboardingModule instance, Retrofit retrofit) {
    // A null result from the module throws a NullPointerException with this message instead of
    // being passed on.
    return Preconditions.checkNotNull(instance.provideOnboardingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
