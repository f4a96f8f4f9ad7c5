// Stand-in for the ad SDK's FullScreenAdLoader (com.valmelor.android.adsdk.loader.type.FullScreenAdLoader); serves no ads.
package com.valmelor.android.adsdk.loader.type;

import com.valmelor.android.adsdk.loader.AdLoader;

public class FullScreenAdLoader extends AdLoader {
    public FullScreenAdLoader(String adPosition) {
        super(adPosition);
    }
}
