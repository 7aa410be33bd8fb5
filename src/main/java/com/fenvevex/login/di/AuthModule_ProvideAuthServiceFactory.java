/*
 * Supplies IAuthService to Dagger. Each get() resolves five providers: repository, context, two
 * phone-auth implementations and server config. It passes them to AuthModule.provideAuthService
 * and rejects a null result. No instance is kept here, so every get() calls the module method
 * again.
 */
package com.fenvevex.login.di;

import android.content.Context;
import com.elvilin.login.domain.AuthRepository;
import com.elvilin.login.domain.IAuthService;
import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.login.domain.phone.IPhoneAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideAuthServiceFactory implements Factory<IAuthService> {
  private final AuthModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Context> appContextProvider;

  // This and the next field have the same type, IPhoneAuth, so only their position tells them
  // apart.
  private final Provider<IPhoneAuth> firebasePhoneAuthProvider;

  // If the two IPhoneAuth providers are swapped in the constructor or create(), the code still
  // compiles but each implementation lands in the other's parameter.
  private final Provider<IPhoneAuth> customPhoneAuthProvider;

  private final Provider<IAppServerConfigService> appServerConfigServiceProvider;

  public AuthModule_ProvideAuthServiceFactory(AuthModule module, Provider<AuthRepository> authRepositoryProvider, Provider<Context> appContextProvider, Provider<IPhoneAuth> firebasePhoneAuthProvider, Provider<IPhoneAuth> customPhoneAuthProvider, Provider<IAppServerConfigService> appServerConfigServiceProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.firebasePhoneAuthProvider = firebasePhoneAuthProvider;
    this.customPhoneAuthProvider = customPhoneAuthProvider;
    this.appServerConfigServiceProvider = appServerConfigServiceProvider;
  }

  @Override
  public IAuthService get() {
    // Arguments are evaluated left to right, so the firebase phone-auth provider is asked before
    // the custom one.
    return provideAuthService(module, authRepositoryProvider.get(), appContextProvider.get(), firebasePhoneAuthProvider.get(), customPhoneAuthProvider.get(), appServerConfigServiceProvider.get());
  }

  public static AuthModule_ProvideAuthServiceFactory create(AuthModule module, Provider<AuthRepository> authRepositoryProvider, Provider<Context> appContextProvider, Provider<IPhoneAuth> firebasePhoneAuthProvider, Provider<IPhoneAuth> customPhoneAuthProvider, Provider<IAppServerConfigService> appServerConfigServiceProvider) {
    return new AuthModule_ProvideAuthServiceFactory(module, authRepositoryProvider, appContextProvider, firebasePhoneAuthProvider, customPhoneAuthProvider, appServerConfigServiceProvider);
  }

  public static IAuthService provideAuthService(AuthModule instance, AuthRepository authRepository, Context appContext, IPhoneAuth firebasePhoneAuth, IPhoneAuth customPhoneAuth, IAppServerConfigService appServerConfigService) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthService(authRepository, appContext, firebasePhoneAuth, customPhoneAuth, appServerConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
