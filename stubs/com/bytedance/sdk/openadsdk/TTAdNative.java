// Stand-in for Pangle's TTAdNative (com.bytedance.sdk.openadsdk.TTAdNative), which no registry serves here.
// No ad is served: every splash request ends in SplashAdListener.onError on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public static final int ERROR_NO_AD = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMs) {
        final String reason = "no ad served for code id '" + adSlot.codeId + "' (stand-in SDK)";
        // timeoutMs is ignored, so onTimeout never fires, unlike in Pangle.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, reason));
    }
}
