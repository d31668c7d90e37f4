package com.lorbera.driver.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorbera.driver.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 133;
  public static final String VERSION_NAME = "2.0.33";
  public static final String LOCATION_KEY = "YOUR_LOCATION_API_KEY";
  public static final boolean MOCK_LOCATION = false;
}
