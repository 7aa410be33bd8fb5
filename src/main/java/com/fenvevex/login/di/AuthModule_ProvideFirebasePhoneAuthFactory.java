/*
 * Supplies the firebase IPhoneAuth to Dagger. Each get() passes the current IAppActivity from its
 * provider to AuthModule.provideFirebasePhoneAuth and refuses a null result.
 */
package com.fenvevex.login.di;

import com.fenvevex.login.domain.phone.IPhoneAuth;
import com.fenvevex.shared.pojo.IAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideFirebasePhoneAuthFactory implements Factory<IPhoneAuth> {
  private final AuthModule module;

  private final Provider<IAppActivity> appActivityProvider;

  public AuthModule_ProvideFirebasePhoneAuthFactory(AuthModule module, Provider<IAppActivity> appActivityProvider) {
    this.module = module;
    this.appActivityProvider = appActivityProvider;
  }

  @Override
  public IPhoneAuth get() {
    return provideFirebasePhoneAuth(module, appActivityProvider.get());
  }

  public static AuthModule_ProvideFirebasePhoneAuthFactory create(AuthModule module, Provider<IAppActivity> appActivityProvider) {
    return new AuthModule_ProvideFirebasePhoneAuthFactory(module, appActivityProvider);
  }

  public static IPhoneAuth provideFirebasePhoneAuth(AuthModule instance, IAppActivity appActivity) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebasePhoneAuth(appActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
