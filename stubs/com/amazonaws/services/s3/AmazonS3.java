// Stands in for com.amazonaws:aws-android-sdk-s3 (not served here): an S3 client.
package com.amazonaws.services.s3;

public interface AmazonS3 {
}
