// Stand-in for the ad SDK's platform setup (com.valmelor.android.adsdk.platform.setup.AdPlatformInitializer);
// it records that it was set up, no ad platform is started.
package com.valmelor.android.adsdk.platform.setup;

import android.content.Context;

public class AdPlatformInitializer {
    static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
