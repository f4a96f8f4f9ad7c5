package com.valmelor.android.config;

/**
 * TopOn 与穿山甲的应用 id（占位值，不是真实的应用 id / key）。
 */
public class AdIdConfig {
    public static final String TOPON_APP_ID = "a000000000000";
    public static final String TOPON_APP_KEY = "00000000000000000000000000000000";
    public static final String CHANNEL = "official";
    public static final String SUB_CHANNEL = "default";
    public static final String TT_APP_ID = "0000000";
    public static final String APP_NAME = "大字工具箱";
}
