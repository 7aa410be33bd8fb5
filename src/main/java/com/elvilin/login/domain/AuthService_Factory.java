/*
 * Supplies AuthService objects to Dagger from five Providers. get() resolves all five and passes
 * the results to newInstance, which calls the AuthService constructor. Two of the providers share
 * the IPhoneAuth type, so only their position tells them apart: the first goes in as the
 * constructor's third argument and the second as its fourth.
 */
package com.elvilin.login.domain;

import android.content.Context;

import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.login.domain.phone.IPhoneAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthService_Factory implements Factory<AuthService> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Both phone-auth providers have the same type, so swapping them in the constructor or in
   * create() would still compile but would wire the two implementations the wrong way round.
   */
  private final Provider<IPhoneAuth> firebasePhoneAuthProvider;

  private final Provider<IPhoneAuth> customPhoneAuthProvider;

  private final Provider<IAppServerConfigService> appServerConfigServiceProvider;

  public AuthService_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<Context> contextProvider, Provider<IPhoneAuth> firebasePhoneAuthProvider,
      Provider<IPhoneAuth> customPhoneAuthProvider,
      Provider<IAppServerConfigService> appServerConfigServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
    this.firebasePhoneAuthProvider = firebasePhoneAuthProvider;
    this.customPhoneAuthProvider = customPhoneAuthProvider;
    this.appServerConfigServiceProvider = appServerConfigServiceProvider;
  }

  @Override
  public AuthService get() {
    // Each call resolves all five providers afresh before construction, and this factory caches
    // none of them.
    return newInstance(authRepositoryProvider.get(), contextProvider.get(), firebasePhoneAuthProvider.get(), customPhoneAuthProvider.get(), appServerConfigServiceProvider.get());
  }

  public static AuthService_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<Context> contextProvider, Provider<IPhoneAuth> firebasePhoneAuthProvider,
      Provider<IPhoneAuth> customPhoneAuthProvider,
      Provider<IAppServerConfigService> appServerConfigServiceProvider) {
    return new AuthService_Factory(authRepositoryProvider, contextProvider, firebasePhoneAuthProvider, customPhoneAuthProvider, appServerConfigServiceProvider);
  }

  public static AuthService newInstance(AuthRepository authRepository, Context context,
      IPhoneAuth FirebasePhoneAuth, IPhoneAuth CustomPhoneAuth,
      IAppServerConfigService appServerConfigService) {
    return new AuthService(authRepository, context, FirebasePhoneAuth, CustomPhoneAuth, appServerConfigService);
  }
}
