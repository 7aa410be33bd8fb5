// Stands in for androidx.hilt:hilt-work (1.0.0-alpha, not served). The checked-in application component
// only names this module; nothing in the app uses WorkManager, so it provides nothing.
package androidx.hilt.work;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;

@Module
@InstallIn(ApplicationComponent.class)
public abstract class WorkerFactoryModule {
  private WorkerFactoryModule() {}
}
