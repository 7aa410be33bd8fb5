/*
 * Yields an IClassRoomApi by taking a Retrofit from its provider and handing it to
 * NetworkModule.provideClassRoomApiService. It shares its Retrofit input type with the
 * assignment-content and content API factories, and nothing is cached between calls.
 */
package com.fenvevex.teacherapp.di;

import com.fenvevex.teacherapp.domain.api.IClassRoomApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideClassRoomApiServiceFactory implements Factory<IClassRoomApi> {
  private final NetworkModule module;

  /**
   * Only read inside get(), never in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideClassRoomApiServiceFactory(NetworkModule module,
                                                         Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IClassRoomApi get() {
    // Retrofit is requested anew on each call before the module builds the API.
    return provideClassRoomApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideClassRoomApiServiceFactory create(NetworkModule module,
                                                                       Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideClassRoomApiServiceFactory(module, retrofitProvider);
  }

  public static IClassRoomApi provideClassRoomApiService(NetworkModule instance, Retrofit retrofit) {
    // A null API object from the module becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideClassRoomApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
