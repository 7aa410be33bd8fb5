package com.fenvevex.notification;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvevex.notification";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.1.7";
  public static final int VERSION_CODE = 17;
}
