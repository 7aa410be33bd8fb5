/*
 * Supplies NetworkOnboardingDataSource objects to Dagger from two providers, one for the
 * IOnboardingApi and one for the RequestCallApi. get() resolves both on every call and passes them
 * to newInstance, which runs the two-argument constructor. create wraps the providers, and
 * newInstance builds the source directly from ready instances.
 */
package com.fenvevex.onboarding.domain.api;

import com.fenvevex.shared.server.RequestCallApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkOnboardingDataSource_Factory implements Factory<NetworkOnboardingDataSource> {
  private final Provider<IOnboardingApi> onboardingApiProvider;

  private final Provider<RequestCallApi> requestCallApiProvider;

  public NetworkOnboardingDataSource_Factory(Provider<IOnboardingApi> onboardingApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
    this.requestCallApiProvider = requestCallApiProvider;
  }

  @Override
  public NetworkOnboardingDataSource get() {
    // Java evaluates arguments left to right, so the API provider is asked first. If it throws,
    // the request-call provider is never asked.
    return newInstance(onboardingApiProvider.get(), requestCallApiProvider.get());
  }

  public static NetworkOnboardingDataSource_Factory create(
      Provider<IOnboardingApi> onboardingApiProvider,
      Provider<RequestCallApi> requestCallApiProvider) {
    return new NetworkOnboardingDataSource_Factory(onboardingApiProvider, requestCallApiProvider);
  }

  public static NetworkOnboardingDataSource newInstance(IOnboardingApi onboardingApi,
      RequestCallApi requestCallApi) {
    return new NetworkOnboardingDataSource(onboardingApi, requestCallApi);
  }
}
