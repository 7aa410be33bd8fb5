// Stands in for com.amazonaws:aws-android-sdk-s3 (not served here). The real one pauses transfers
// while the network is lost; the local uploads here need no network, so it only has to exist.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

public final class TransferNetworkLossHandler {
  private static TransferNetworkLossHandler instance;

  private TransferNetworkLossHandler() {}

  public static synchronized TransferNetworkLossHandler getInstance(Context context) {
    if (instance == null) {
      instance = new TransferNetworkLossHandler();
    }
    return instance;
  }
}
