// Stands in for com.amazonaws:aws-android-sdk-core (not served here): AWS regions.
package com.amazonaws.regions;

public enum Regions {
  US_EAST_1
}
