package com.valmelor.android.common.debug;

/**
 * 调试开关与广告位。
 */
public class DebugFlags {
    /** TopOn 网络日志开关 */
    public static boolean DEBUG = false;
    /** 下载地址选调试还是正式环境 */
    public static boolean ENABLED = DEBUG;
    /** 穿山甲开屏广告位（占位 id，非真实广告位） */
    public static String SPLASH_CODE_ID = "000000000";
}
