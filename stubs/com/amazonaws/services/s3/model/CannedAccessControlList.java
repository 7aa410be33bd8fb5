// Stands in for com.amazonaws:aws-android-sdk-s3 (not served here): who may read an uploaded object.
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
  Private,
  PublicRead
}
