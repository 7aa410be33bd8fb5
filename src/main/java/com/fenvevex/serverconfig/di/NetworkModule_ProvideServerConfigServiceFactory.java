/*
 * Dagger Factory that builds IServerConfigService by passing a resolved
 * IServerConfigNetworkStorage to provideServerConfigService on the held NetworkModule. The storage
 * Provider is resolved on every get(), before the module method runs, so the storage binding must
 * be resolvable first.
 */
package com.fenvevex.serverconfig.di;

import com.fenvevex.serverconfig.IServerConfigService;
import com.fenvevex.serverconfig.domain.network.IServerConfigNetworkStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideServerConfigServiceFactory implements Factory<IServerConfigService> {
  private final NetworkModule module;

  private final Provider<IServerConfigNetworkStorage> serverConfigNetworkStorageProvider;

  public NetworkModule_ProvideServerConfigServiceFactory(NetworkModule module,
      Provider<IServerConfigNetworkStorage> serverConfigNetworkStorageProvider) {
    this.module = module;
    this.serverConfigNetworkStorageProvider = serverConfigNetworkStorageProvider;
  }

  @Override
  public IServerConfigService get() {
    // Storage is fetched from its Provider on each call; whether that yields the same instance
    // depends on that binding's scope.
    return provideServerConfigService(module, serverConfigNetworkStorageProvider.get());
  }

  public static NetworkModule_ProvideServerConfigServiceFactory create(NetworkModule module,
      Provider<IServerConfigNetworkStorage> serverConfigNetworkStorageProvider) {
    return new NetworkModule_ProvideServerConfigServiceFactory(module, serverConfigNetworkStorageProvider);
  }

  public static IServerConfigService provideServerConfigService(NetworkModule instance,
      IServerConfigNetworkStorage serverConfigNetworkStorage) {
    // Rejects a null service with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideServerConfigService(serverConfigNetworkStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
