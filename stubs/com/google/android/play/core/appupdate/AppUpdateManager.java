// Stands in for com.google.android.play:app-update (Play Core, not served here). There is no app store
// here: the update-info task always completes with "no update available". No update can be downloaded
// or installed, so an update flow never starts (false), and completeUpdate fails.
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
  private final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

  AppUpdateManager() {}

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    return new Task<>(Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0)));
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
