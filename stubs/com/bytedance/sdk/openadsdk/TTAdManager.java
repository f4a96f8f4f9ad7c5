// Stand-in for Pangle's ad manager (what TTAdSdk.getAdManager() returns); no registry serves it here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
