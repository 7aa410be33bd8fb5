/*
 * Supplies an IUserService to Dagger by gathering user preferences, an Android Context, a
 * user-property data source and a user data source from their providers and handing them to
 * ServiceModule.provideUserService. The constructor and create only record the module and the four
 * providers. get() is where each dependency is resolved and the module is asked for the service.
 * The static provideUserService is the shared path that turns a null module result into an
 * exception.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.shared.userPreferences.IUserPreferences;
import com.fenvevex.teacherapp.domain.network.IUserDataSource;
import com.fenvevex.teacherapp.domain.network.IUserPropertyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideUserServiceFactory implements Factory<IUserService> {
  private final ServiceModule module;

  private final Provider<IUserPreferences> userSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IUserPropertyDataSource> userPropertyDataSourceProvider;

  private final Provider<IUserDataSource> userDataSourceProvider;

  public ServiceModule_ProvideUserServiceFactory(ServiceModule module,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<IUserPropertyDataSource> userPropertyDataSourceProvider,
      Provider<IUserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.userPropertyDataSourceProvider = userPropertyDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public IUserService get() {
    // Resolves the four providers in argument order on every call, so each get() asks the module
    // for a service anew; any sharing comes from how the providers and the module are scoped.
    return provideUserService(module, userSharedPreferencesProvider.get(), contextProvider.get(), userPropertyDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static ServiceModule_ProvideUserServiceFactory create(ServiceModule module,
      Provider<IUserPreferences> userSharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<IUserPropertyDataSource> userPropertyDataSourceProvider,
      Provider<IUserDataSource> userDataSourceProvider) {
    return new ServiceModule_ProvideUserServiceFactory(module, userSharedPreferencesProvider, contextProvider, userPropertyDataSourceProvider, userDataSourceProvider);
  }

  public static IUserService provideUserService(ServiceModule instance,
      IUserPreferences userPreferences, Context context,
      IUserPropertyDataSource userProperty, IUserDataSource userData) {
    // A null return from the module method becomes a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideUserService(userPreferences, context, userProperty, userData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
