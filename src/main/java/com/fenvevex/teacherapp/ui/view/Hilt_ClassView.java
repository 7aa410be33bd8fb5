/*
 * Each of the three constructors runs the LinearLayout constructor and then injects the class
 * view. The component comes from a manager made on the first generatedComponent call. Here the
 * lazy creation takes no lock and the field is not volatile.
 */
package com.fenvevex.teacherapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_ClassView extends LinearLayout implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  Hilt_ClassView(Context context) {
    super(context);
    // This runs before the subclass's own field initialisers, which run only after this
    // constructor returns; an initialiser on an injected field would then replace the injected
    // value.
    inject();
  }

  Hilt_ClassView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_ClassView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    ((ClassView_GeneratedInjector) generatedComponent()).injectClassView(UnsafeCasts.<ClassView>unsafeCast(this));
  }
}
