package com.fenritec.partner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miaokan.dj";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String HEADER_OS = "ksj";
  public static final String BASE_HOST = "https://backend.example/";
  public static final String TEST_HOST = "https://backend.example/";
}
