// Stand-in for GroMore's config-loaded callback (the type GMMediationAdSdk.registerConfigCallback takes).
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
