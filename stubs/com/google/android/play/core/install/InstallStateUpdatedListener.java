// Stands in for com.google.android.play:app-update (Play Core, not served here).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
  void onStateUpdate(InstallState state);
}
