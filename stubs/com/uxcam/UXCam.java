// Stands in for com.uxcam:uxcam (not served here): session recording. Nothing is recorded; the start
// is written to the log (tag UXCam).
package com.uxcam;

import android.util.Log;

public final class UXCam {
  private UXCam() {}

  public static void startWithKey(String appKey) {
    Log.i("UXCam", "started");
  }
}
