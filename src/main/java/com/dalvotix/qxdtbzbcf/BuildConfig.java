package com.dalvotix.qxdtbzbcf;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvotix.qxdtbzbcf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 158;
  public static final String VERSION_NAME = "1.5.8";
  public static final String PACKAGE_CODE = "NORMAL";
}
