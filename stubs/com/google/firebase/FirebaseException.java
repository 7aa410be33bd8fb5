// Stands in for com.google.firebase:firebase-common (not served here): the base of Firebase's errors.
package com.google.firebase;

public class FirebaseException extends Exception {
  public FirebaseException(String message) {
    super(message);
  }
}
