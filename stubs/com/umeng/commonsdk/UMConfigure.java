// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure). Sends nothing anywhere:
// it records that init ran and logs both calls when logging is on.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** True once init has run. */
    public static boolean isInit = false;
    private static boolean logEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channel) {
        log("preInit channel=" + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        // Appkey, channel and push secret are ignored here; Umeng's init uses the appkey and
        // channel to identify the app.
        isInit = true;
        log("init deviceType=" + deviceType);
    }

    static void log(String msg) {
        if (logEnabled) {
            Log.d("UMConfigure", msg);
        }
    }
}
