package com.zenvotec.shuye;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.zenvotec.shuye";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 27;

  public static final String VERSION_NAME = "1.27";

  // Field from build type: release
  public static final String BASE_URL = "http://api.reader-app.example/";

  // Field from build type: release
  public static final String FILE_UPLOAD_URL = "http://file.reader-app.example/";

  // Field from build type: release
  public static final Boolean IsDevEnvironment = false;

}
