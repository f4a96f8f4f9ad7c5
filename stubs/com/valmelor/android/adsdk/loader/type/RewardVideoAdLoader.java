// Stand-in for the ad SDK's RewardVideoAdLoader (com.valmelor.android.adsdk.loader.type.RewardVideoAdLoader); serves no ads.
package com.valmelor.android.adsdk.loader.type;

import com.valmelor.android.adsdk.loader.AdLoader;

public class RewardVideoAdLoader extends AdLoader {
    public RewardVideoAdLoader(String adPosition) {
        super(adPosition);
    }
}
