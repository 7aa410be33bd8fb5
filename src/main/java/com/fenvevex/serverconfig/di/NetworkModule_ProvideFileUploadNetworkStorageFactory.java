/*
 * Dagger Factory that supplies IServerConfigNetworkStorage by delegating to
 * provideFileUploadNetworkStorage on the held NetworkModule. get() calls the module method anew
 * each time, so any caching comes from how the binding is scoped.
 */
package com.fenvevex.serverconfig.di;

import com.fenvevex.serverconfig.domain.network.IServerConfigNetworkStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFileUploadNetworkStorageFactory implements Factory<IServerConfigNetworkStorage> {
  private final NetworkModule module;

  public NetworkModule_ProvideFileUploadNetworkStorageFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public IServerConfigNetworkStorage get() {
    return provideFileUploadNetworkStorage(module);
  }

  public static NetworkModule_ProvideFileUploadNetworkStorageFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFileUploadNetworkStorageFactory(module);
  }

  public static IServerConfigNetworkStorage provideFileUploadNetworkStorage(NetworkModule instance) {
    // A null result from the module method throws a NullPointerException with this message instead
    // of entering the graph.
    return Preconditions.checkNotNull(instance.provideFileUploadNetworkStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
