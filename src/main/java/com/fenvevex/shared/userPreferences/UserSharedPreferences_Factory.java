/*
 * Dagger Factory for UserSharedPreferences: get() resolves a Context from its Provider and passes
 * it to newInstance, which calls the constructor. The static create and newInstance build the
 * factory or the object without an existing instance.
 */
package com.fenvevex.shared.userPreferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSharedPreferences_Factory implements Factory<UserSharedPreferences> {
  private final Provider<Context> contextProvider;

  public UserSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static UserSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new UserSharedPreferences_Factory(contextProvider);
  }

  public static UserSharedPreferences newInstance(Context context) {
    return new UserSharedPreferences(context);
  }
}
