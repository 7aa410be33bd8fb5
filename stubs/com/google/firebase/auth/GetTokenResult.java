// Stands in for com.google.firebase:firebase-auth (not served here): a signed-in user's ID token.
package com.google.firebase.auth;

public final class GetTokenResult {
  private final String token;

  GetTokenResult(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
