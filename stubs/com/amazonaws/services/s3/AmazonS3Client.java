// Stands in for com.amazonaws:aws-android-sdk-s3 (not served here). No S3 here: TransferUtility keeps
// the objects in the app's own storage, so the client only holds its credentials.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;

public class AmazonS3Client implements AmazonS3 {
  private final AWSCredentialsProvider credentialsProvider;

  public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }
}
