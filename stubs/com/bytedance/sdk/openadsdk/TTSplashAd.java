// Stand-in for Pangle's TTSplashAd (com.bytedance.sdk.openadsdk.TTSplashAd). The stand-in SDK never loads one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    void setSplashInteractionListener(AdInteractionListener listener);

    View getSplashView();
}
