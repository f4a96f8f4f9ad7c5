// Stand-in for the ad scope (com.valmelor.android.wifimaster.outlive.scope.AdScope), part of the outside ad
// layer not available here: loads an ad for a position into a container, tied to the activity's lifecycle.
package com.valmelor.android.wifimaster.outlive.scope;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.valmelor.android.wifimaster.outlive.view.AdViewCallback;

public abstract class AdScope implements DefaultLifecycleObserver {
    public abstract void load(AdOptions options, AdViewCallback callback);
}
