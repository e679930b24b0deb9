package com.cyritia.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyritia.assistant";
  public static final String BUILD_TYPE = "release";
  public static final String COMMIT_HASH = "";
  public static final String SECO_WEB_BASE_URL = "https://www.vendor.example";
  public static final String VERSION_NAME = "1.5.1";
  public static final int VERSION_CODE = 158;
  
}
