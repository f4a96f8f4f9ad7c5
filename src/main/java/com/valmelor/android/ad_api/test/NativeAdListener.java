package com.valmelor.android.ad_api.test;

import com.valmelor.android.adsdk.listener.AdShowListener;

class NativeAdListener implements AdShowListener {
    final AdTestActivity activity;

    NativeAdListener(AdTestActivity adTestActivity) {
        this.activity = adTestActivity;
    }

    @Override
    public void show() {
    }

    @Override
    public void close() {
    }

    @Override
    public void onReward() {
    }
}
