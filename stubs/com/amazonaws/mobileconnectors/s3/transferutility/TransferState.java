// Stands in for com.amazonaws:aws-android-sdk-s3 (not served here): states of a transfer.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
  WAITING,
  IN_PROGRESS,
  COMPLETED,
  CANCELED,
  FAILED
}
