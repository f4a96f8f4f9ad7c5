/*
 * Build constants for this module: a release build with debug off, no flavor, version code 1 and
 * version name 1.0.
 */
package com.valmelor.android.base_api_keep;

public final class ModuleConstants {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.valmelor.android.base_api_keep";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
