// Stands in for com.google.android.play:app-update (Play Core, not served here): what the store says
// about an update of this app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
  private final int updateAvailability;
  private final int availableVersionCode;

  AppUpdateInfo(int updateAvailability, int availableVersionCode) {
    this.updateAvailability = updateAvailability;
    this.availableVersionCode = availableVersionCode;
  }

  public int updateAvailability() {
    return updateAvailability;
  }

  public int availableVersionCode() {
    return availableVersionCode;
  }

  /** Both kinds are allowed whenever an update is available. */
  public boolean isUpdateTypeAllowed(int appUpdateType) {
    return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
  }

  /** Nothing is ever downloaded here. */
  public int installStatus() {
    return InstallStatus.UNKNOWN;
  }
}
