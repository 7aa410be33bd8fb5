/*
 * Yields an IAssignmentContentDataApi by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideAssignmentContentApiService. Retrofit is the type
 * NetworkModule_ProvideRetrofitFactory builds, so this API sits at the end of the chain from
 * preferences through interceptor and HTTP client to Retrofit.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.teacherapp.domain.api.IAssignmentContentDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAssignmentContentApiServiceFactory implements Factory<IAssignmentContentDataApi> {
  private final NetworkModule module;

  /**
   * Source of the Retrofit instance; only read inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAssignmentContentApiServiceFactory(NetworkModule module,
                                                                 Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAssignmentContentDataApi get() {
    // Fetches Retrofit on every call, so no API object is kept by this class.
    return provideAssignmentContentApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAssignmentContentApiServiceFactory create(NetworkModule module,
                                                                               Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAssignmentContentApiServiceFactory(module, retrofitProvider);
  }

  public static IAssignmentContentDataApi provideAssignmentContentApiService(NetworkModule instance,
                                                                             Retrofit retrofit) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAssignmentContentApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
