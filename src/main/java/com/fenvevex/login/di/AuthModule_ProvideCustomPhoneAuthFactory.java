/*
 * Supplies the custom IPhoneAuth to Dagger. Each get() takes the current IAppActivity and
 * AuthRepository from their providers and passes them to AuthModule.provideCustomPhoneAuth, which
 * builds a new result on every call.
 */
package com.fenvevex.login.di;

import com.elvilin.login.domain.AuthRepository;
import com.fenvevex.login.domain.phone.IPhoneAuth;
import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideCustomPhoneAuthFactory implements Factory<IPhoneAuth> {
  private final AuthModule module;

  private final Provider<IAppActivity> appActivityProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideCustomPhoneAuthFactory(AuthModule module, Provider<IAppActivity> appActivityProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.appActivityProvider = appActivityProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IPhoneAuth get() {
    // The activity provider is asked before the repository provider, in argument order.
    return provideCustomPhoneAuth(module, appActivityProvider.get(), authRepositoryProvider.get());
  }

  public static AuthModule_ProvideCustomPhoneAuthFactory create(AuthModule module, Provider<IAppActivity> appActivityProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideCustomPhoneAuthFactory(module, appActivityProvider, authRepositoryProvider);
  }

  public static IPhoneAuth provideCustomPhoneAuth(AuthModule instance, IAppActivity appActivity, AuthRepository authRepository) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCustomPhoneAuth(appActivity, authRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
