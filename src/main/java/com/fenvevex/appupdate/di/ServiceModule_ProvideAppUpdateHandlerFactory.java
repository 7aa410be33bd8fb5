/*
 * Wraps ServiceModule.provideAppUpdateHandler as a Dagger Factory for IAppUpdateHandler. get()
 * resolves a Context and an IAppActivity from their providers and passes them, along with the
 * stored module instance, to the static provideAppUpdateHandler. That method calls the module's
 * own method and rejects a null result.
 */
package com.fenvevex.appupdate.di;

import android.content.Context;

import com.fenvevex.appupdate.IAppUpdateHandler;
import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAppUpdateHandlerFactory implements Factory<IAppUpdateHandler> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IAppActivity> appActivityProvider;

  public ServiceModule_ProvideAppUpdateHandlerFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<IAppActivity> appActivityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appActivityProvider = appActivityProvider;
  }

  @Override
  public IAppUpdateHandler get() {
    return provideAppUpdateHandler(module, contextProvider.get(), appActivityProvider.get());
  }

  public static ServiceModule_ProvideAppUpdateHandlerFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<IAppActivity> appActivityProvider) {
    return new ServiceModule_ProvideAppUpdateHandlerFactory(module, contextProvider, appActivityProvider);
  }

  public static IAppUpdateHandler provideAppUpdateHandler(ServiceModule instance, Context context,
      IAppActivity appActivity) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message rather than let null into the graph.
    return Preconditions.checkNotNull(instance.provideAppUpdateHandler(context, appActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
