// Stands in for com.amazonaws:aws-android-sdk-s3 (not served here): follows one transfer. State
// changes reach the listener on the main thread; a listener set after the transfer ended still gets
// its final state.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
  private final int id;
  private final Handler main = new Handler(Looper.getMainLooper());
  // read and written on the main thread only
  private TransferListener listener;
  private TransferState state = TransferState.WAITING;
  private long bytesTransferred;
  private long bytesTotal;
  private Exception error;

  TransferObserver(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  public void setTransferListener(final TransferListener listener) {
    main.post(() -> {
      this.listener = listener;
      if (state == TransferState.COMPLETED || state == TransferState.FAILED) {
        report();
      }
    });
  }

  void finish(final long bytes, final Exception failure) {
    main.post(() -> {
      bytesTransferred = failure == null ? bytes : 0;
      bytesTotal = bytes;
      error = failure;
      state = failure == null ? TransferState.COMPLETED : TransferState.FAILED;
      report();
    });
  }

  private void report() {
    if (listener == null) {
      return;
    }
    if (error != null) {
      listener.onError(id, error);
    } else {
      listener.onProgressChanged(id, bytesTransferred, bytesTotal);
    }
    listener.onStateChanged(id, state);
  }
}
