/*
 * Injects the notification service's members when it is created, using a service component taken
 * from a lazily built component manager. inject casts that component to the service's injector and
 * passes in this object as the concrete service type.
 */
package com.fenvevex.notification.domain;

import androidx.annotation.CallSuper;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_FirebaseLocalNotificationService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_FirebaseLocalNotificationService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before the superclass onCreate, so injected fields are already set for
    // FirebaseMessagingService's startup and for any later message callback.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on a per-instance lock, so concurrent first calls create a single
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((FirebaseLocalNotificationService_GeneratedInjector) generatedComponent()).injectFirebaseLocalNotificationService(UnsafeCasts.<FirebaseLocalNotificationService>unsafeCast(this));
  }
}
