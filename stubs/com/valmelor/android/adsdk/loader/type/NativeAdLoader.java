// Stand-in for the ad SDK's NativeAdLoader (com.valmelor.android.adsdk.loader.type.NativeAdLoader); serves no ads.
package com.valmelor.android.adsdk.loader.type;

import com.valmelor.android.adsdk.loader.AdLoader;

public class NativeAdLoader extends AdLoader {
    public NativeAdLoader(String adPosition) {
        super(adPosition);
    }
}
