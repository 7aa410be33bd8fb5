/*
 * Creates a ClassView from a Context by calling CustomViewModule.provideClassView. Each get()
 * fetches a fresh context and builds through the module again, so no ClassView is reused by this
 * class.
 */
package com.fenvevex.teacherapp.di;

import android.content.Context;

import com.fenvevex.teacherapp.ui.view.ClassView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomViewModule_ProvideClassViewFactory implements Factory<ClassView> {
  private final CustomViewModule module;

  private final Provider<Context> contextProvider;

  public CustomViewModule_ProvideClassViewFactory(CustomViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassView get() {
    return provideClassView(module, contextProvider.get());
  }

  public static CustomViewModule_ProvideClassViewFactory create(CustomViewModule module, Provider<Context> contextProvider) {
    return new CustomViewModule_ProvideClassViewFactory(module, contextProvider);
  }

  public static ClassView provideClassView(CustomViewModule instance, Context context) {
    // Rejects a null view with NullPointerException carrying the quoted message, so get() never
    // yields null.
    return Preconditions.checkNotNull(instance.provideClassView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
