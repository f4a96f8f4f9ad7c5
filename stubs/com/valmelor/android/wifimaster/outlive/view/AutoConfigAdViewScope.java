// Stand-in for the auto-configured ad scope (com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope),
// part of the outside ad layer not available here. It serves no ads: a load shows and hides the loading state,
// then ends in onComplete on the main thread, unless the activity was destroyed first.
package com.valmelor.android.wifimaster.outlive.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.valmelor.android.wifimaster.outlive.scope.AdOptions;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;

public class AutoConfigAdViewScope extends AdScope {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void load(AdOptions options, AdViewCallback callback) {
        callback.showLoading();
        handler.post(() -> {
            Log.i("AdScope", "no ad for position '" + options.getAdPosition() + "' (stand-in ad layer)");
            callback.hideLoading();
            callback.onComplete();
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacksAndMessages(null);
    }
}
