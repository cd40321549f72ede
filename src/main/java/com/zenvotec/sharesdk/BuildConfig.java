package com.zenvotec.sharesdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zenvotec.sharesdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    // Fields from default config.
    public static final String TencentApiKey = "YOUR_TENCENT_APP_ID";
    public static final String WechatApiKey = "YOUR_WECHAT_APP_ID";
    public static final String WeiboApiKey = "YOUR_WEIBO_APP_KEY";
}
