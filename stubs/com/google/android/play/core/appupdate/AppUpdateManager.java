// Stands in for com.google.android.play:app-update (Play Core, not served here). There is no app store
// here: it answers "no update available", unless a test makes one available with the stand-in-only
// setUpdateAvailable(versionCode) (named after Play Core's FakeAppUpdateManager), undone by
// setUpdateNotAvailable(). The update-info task always completes. No update can be downloaded or
// installed, so an update flow only starts (true) for an available update, and completeUpdate fails.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppUpdateManager {
  private static volatile int availableVersionCode = -1;

  private final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

  AppUpdateManager() {}

  public static void setUpdateAvailable(int versionCode) {
    availableVersionCode = versionCode;
  }

  public static void setUpdateNotAvailable() {
    availableVersionCode = -1;
  }

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    int version = availableVersionCode;
    return new Task<>(Tasks.forResult(version < 0
        ? new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0)
        : new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, version)));
  }

  public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
      Activity activity, int requestCode) throws IntentSender.SendIntentException {
    if (appUpdateInfo == null || activity == null || !appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
      return false;
    }
    Log.i("AppUpdateManager", "update flow to version " + appUpdateInfo.availableVersionCode()
        + " (type " + appUpdateType + ", request " + requestCode + ")");
    return true;
  }

  public void registerListener(InstallStateUpdatedListener listener) {
    listeners.add(listener);
  }

  public void unregisterListener(InstallStateUpdatedListener listener) {
    listeners.remove(listener);
  }

  public Task<Void> completeUpdate() {
    return new Task<>(Tasks.<Void>forException(new IllegalStateException("No downloaded update to install")));
  }
}
