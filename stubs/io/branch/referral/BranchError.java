// Stands in for io.branch.sdk.android:library (Branch, not served here): an error from Branch.
package io.branch.referral;

public class BranchError {
  private final String message;
  private final int errorCode;

  public BranchError(String message, int errorCode) {
    this.message = message;
    this.errorCode = errorCode;
  }

  public String getMessage() {
    return message;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
