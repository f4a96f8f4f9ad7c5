// Stand-in for the ad SDK's load callback (the (success, message) lambda type the loaders' load takes).
package com.valmelor.android.adsdk.loader;

public interface AdLoadCallback {
    void onResult(boolean success, String message);
}
