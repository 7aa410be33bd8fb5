// Stands in for com.uxcam:uxcam (not served here): session recording. Nothing is recorded; the start
// is kept (getStartedKey(); stand-in only) and written to the log (tag UXCam).
package com.uxcam;

import android.util.Log;

public final class UXCam {
  private static volatile String startedKey;

  private UXCam() {}

  public static void startWithKey(String appKey) {
    startedKey = appKey;
    Log.i("UXCam", "started");
  }

  public static String getStartedKey() {
    return startedKey;
  }
}
