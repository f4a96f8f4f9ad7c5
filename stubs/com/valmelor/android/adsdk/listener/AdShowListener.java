// Stand-in for the ad SDK's show listener (com.valmelor.android.adsdk.listener.AdShowListener); the ad SDK is
// outside code not available here.
package com.valmelor.android.adsdk.listener;

public interface AdShowListener {
    void show();

    void close();

    void onReward();
}
