package com.valmelor.android.common.config;

import com.valmelor.android.config.AdIdConfig;

/**
 * 运行时开关。
 */
public class AppConfigState {
    /** 上报用渠道 */
    public static String channel = AdIdConfig.CHANNEL;
    /** 事件节流功能总开关（关闭时所有事件都不执行） */
    public static boolean featureEnabled = true;
    /** 受限事件是否按间隔放行 */
    public static boolean intervalCheckEnabled = true;
    /** 受限事件的间隔（分钟） */
    public static String intervalMinutes = "30";
    /** 穿山甲下载类广告是否直接下载 */
    public static boolean openDirectDownload = false;
}
