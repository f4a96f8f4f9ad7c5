// Stand-in for GroMore's GMMediationAdSdk (com.bytedance.msdk.api.v2.GMMediationAdSdk), which no registry
// serves here. No mediation config is ever fetched, so it never reports one loaded; it keeps the callbacks.
package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    public static boolean configLoadSuccess() {
        // Always false here; GroMore returns true once its config has loaded.
        return false;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }
}
