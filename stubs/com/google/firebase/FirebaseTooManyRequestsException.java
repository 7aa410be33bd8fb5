// Stands in for com.google.firebase:firebase-common (not served here): the error for a request quota
// that ran out.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
  public FirebaseTooManyRequestsException(String message) {
    super(message);
  }
}
