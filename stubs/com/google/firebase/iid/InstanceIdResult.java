// Stands in for com.google.firebase:firebase-iid (not served here): an instance id and its token.
package com.google.firebase.iid;

public interface InstanceIdResult {
  String getId();

  String getToken();
}
