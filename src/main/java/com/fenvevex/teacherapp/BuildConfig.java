package com.fenvevex.teacherapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.fenvevex.teacherapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 17;

  public static final String VERSION_NAME = "0.1.7";

  public static final String ENV_TYPE = "prod";
}
