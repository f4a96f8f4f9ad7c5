// Stand-in for the ad SDK's SplashAdLoader (com.valmelor.android.adsdk.loader.type.SplashAdLoader); serves no ads.
package com.valmelor.android.adsdk.loader.type;

import com.valmelor.android.adsdk.loader.AdLoader;

public class SplashAdLoader extends AdLoader {
    public SplashAdLoader(String adPosition) {
        super(adPosition);
    }
}
