/*
 * Supplies IOnboardingDataSource for Dagger by delegating to
 * OnboardingModule.provideOnboardingDataSource. The method takes the onboarding API, itself
 * supplied by the API provider, plus a RequestCallApi. create only stores the module and the two
 * providers. Each get() call resolves both providers and runs the module method again, and a null
 * result is rejected.
 */
package com.fenvevex.onboarding.di;

import com.fenvevex.onboarding.domain.IOnboardingDataSource;
import com.fenvevex.onboarding.domain.api.IOnboardingApi;
import com.fenvevex.shared.server.RequestCallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideOnboardingDataSourceFactory implements Factory<IOnboardingDataSource> {
  private final OnboardingModule module;

  private final Provider<IOnboardingApi> onboardingApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public OnboardingModule_ProvideOnboardingDataSourceFactory(OnboardingModule module,
      Provider<IOnboardingApi> onboardingApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.module = module;
    this.onboardingApiProvider = onboardingApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public IOnboardingDataSource get() {
    // The API is resolved before the RequestCallApi, matching the module method's parameter order.
    return provideOnboardingDataSource(module, onboardingApiProvider.get(), requestCallApiProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingDataSourceFactory create(OnboardingModule module,
      Provider<IOnboardingApi> onboardingApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    return new OnboardingModule_ProvideOnboardingDataSourceFactory(module, onboardingApiProvider, requestCallApiProvider);
  }

  public static IOnboardingDataSource provideOnboardingDataSource(OnboardingModule instance,
      IOnboardingApi onboardingApi, RequestCallApi requestCallApi) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive a null data source.
    return Preconditions.checkNotNull(instance.provideOnboardingDataSource(onboardingApi, requestCallApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
