// Stands in for com.amazonaws:aws-android-sdk-core (not served here): a source of AWS credentials.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
