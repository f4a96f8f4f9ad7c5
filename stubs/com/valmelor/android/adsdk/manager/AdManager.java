// Stand-in for the ad SDK's AdManager (com.valmelor.android.adsdk.manager.AdManager); serves no ads,
// it logs each request it is given.
package com.valmelor.android.adsdk.manager;

import android.app.Activity;
import android.util.Log;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, String adPosition) {
        Log.i("AdManager", "no ad to show for position '" + adPosition + "' (stand-in ad SDK)");
    }
}
