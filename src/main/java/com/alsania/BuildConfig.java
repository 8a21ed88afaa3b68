package com.alsania;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alsania.viswadeepthiCMIPublicSchool";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "viswadeepthiCMIPublicSchool";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1";
}
