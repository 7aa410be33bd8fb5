// Stands in for com.amazonaws:aws-android-sdk-core (not served here): Cognito identity-pool
// credentials. No AWS here, so it only names its pool and region.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
  private final String identityPoolId;
  private final Regions region;

  public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    this.identityPoolId = identityPoolId;
    this.region = region;
  }

  public String getIdentityPoolId() {
    return identityPoolId;
  }

  public Regions getRegion() {
    return region;
  }
}
