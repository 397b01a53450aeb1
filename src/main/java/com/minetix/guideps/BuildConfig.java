package com.minetix.guideps;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.minetix.guideps";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "2";
  public static final int VERSION_CODE = 2;
}
