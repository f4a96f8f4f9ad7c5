package com.valmelor.android.ad_api.test;

import com.valmelor.android.adsdk.listener.AdShowListener;

class FullScreenAdListener implements AdShowListener {
    final AdTestActivity activity;

    FullScreenAdListener(AdTestActivity adTestActivity) {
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
