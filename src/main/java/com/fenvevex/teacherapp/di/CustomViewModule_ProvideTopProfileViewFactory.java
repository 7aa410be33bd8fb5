/*
 * Creates a TopProfileView: get() fetches a Context from its provider and passes it to
 * CustomViewModule.provideTopProfileView, returning the module's result after a null check.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.teacherapp.ui.view.TopProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomViewModule_ProvideTopProfileViewFactory implements Factory<TopProfileView> {
  private final CustomViewModule module;

  private final Provider<Context> contextProvider;

  public CustomViewModule_ProvideTopProfileViewFactory(CustomViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopProfileView get() {
    // Calls the context provider and the module on every invocation, so two calls may return two
    // different views.
    return provideTopProfileView(module, contextProvider.get());
  }

  public static CustomViewModule_ProvideTopProfileViewFactory create(CustomViewModule module, Provider<Context> contextProvider) {
    return new CustomViewModule_ProvideTopProfileViewFactory(module, contextProvider);
  }

  public static TopProfileView provideTopProfileView(CustomViewModule instance, Context context) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTopProfileView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
