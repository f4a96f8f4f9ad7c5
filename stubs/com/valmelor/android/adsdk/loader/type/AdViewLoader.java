// Stand-in for the ad SDK's AdViewLoader (com.valmelor.android.adsdk.loader.type.AdViewLoader); serves no ads.
package com.valmelor.android.adsdk.loader.type;

import android.app.Activity;
import android.widget.FrameLayout;

import com.valmelor.android.adsdk.listener.AdShowListener;
import com.valmelor.android.adsdk.loader.AdLoader;

public class AdViewLoader extends AdLoader {
    public AdViewLoader(String adPosition) {
        super(adPosition);
    }

    /** With no ad loaded the container is left as it is. */
    public void showInContainer(Activity activity, FrameLayout container, AdShowListener listener) {
        show(activity, listener);
    }
}
