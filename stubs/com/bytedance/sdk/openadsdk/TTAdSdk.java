// Stand-in for Pangle's TTAdSdk (com.bytedance.sdk.openadsdk.TTAdSdk), which no registry serves here.
// It records the config it was set up with and hands out an ad native that serves no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static TTAdConfig config;
    static String adConfigData;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        if (callback != null) {
            // Always succeeds at once, whereas Pangle can report fail instead.
            callback.success();
        }
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        adConfigData = adConfig.data;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
