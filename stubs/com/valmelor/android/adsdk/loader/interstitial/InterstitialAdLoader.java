// Stand-in for the ad SDK's InterstitialAdLoader (com.valmelor.android.adsdk.loader.interstitial.InterstitialAdLoader); serves no ads.
package com.valmelor.android.adsdk.loader.interstitial;

import com.valmelor.android.adsdk.loader.AdLoader;

public class InterstitialAdLoader extends AdLoader {
    public InterstitialAdLoader(String adPosition) {
        super(adPosition);
    }
}
