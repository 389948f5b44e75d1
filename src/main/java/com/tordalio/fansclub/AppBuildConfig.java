/*
 * Compile-time constants for this build: debugging is off, and the application id, build type,
 * flavor, version code and version name are fixed values.
 */
package com.tordalio.fansclub;

/**
 * Build configuration constants.
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tordalio.fansclub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 2019070501;
  public static final String VERSION_NAME = "2.3.2";
}
