/*
 * Supplies IAppServerConfigService by giving an IServerConfigService and a Gson instance to
 * ServiceModule.provideAppServerConfigService. get() resolves both providers in argument order and
 * forwards them with the stored module to the static provideAppServerConfigService. That static
 * method checks that the module did not return null.
 */
package com.fenvevex.teacherapp.di;

import com.google.gson.Gson;
import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.serverconfig.IServerConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("java:S100")
public final class ServiceModule_ProvideAppServerConfigServiceFactory
    implements Factory<IAppServerConfigService> {
  private final ServiceModule module;

  /**
   * Provider of the server configuration service passed as the first argument to the module
   * method.
   */
  private final Provider<IServerConfigService> serverConfigServiceProvider;

  /**
   * Gson is passed along to the module method; this class does no serialization itself.
   */
  private final Provider<Gson> gsonProvider;

  public ServiceModule_ProvideAppServerConfigServiceFactory(ServiceModule module,
      Provider<IServerConfigService> serverConfigServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.serverConfigServiceProvider = serverConfigServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IAppServerConfigService get() {
    // The server config provider is queried before the Gson provider, and both are queried again
    // on each call because nothing is cached here.
    return provideAppServerConfigService(module, serverConfigServiceProvider.get(), gsonProvider.get());
  }

  public static ServiceModule_ProvideAppServerConfigServiceFactory create(ServiceModule module,
      Provider<IServerConfigService> serverConfigServiceProvider, Provider<Gson> gsonProvider) {
    return new ServiceModule_ProvideAppServerConfigServiceFactory(module, serverConfigServiceProvider, gsonProvider);
  }

  public static IAppServerConfigService provideAppServerConfigService(ServiceModule instance,
      IServerConfigService serverConfigService, Gson gson) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppServerConfigService(serverConfigService, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
