// Stand-in for the ad SDK's common loader type (outside code not available here). It serves no ads: every
// load answers failure with a reason on the main thread, nothing is ever ready, show shows nothing.
package com.valmelor.android.adsdk.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.valmelor.android.adsdk.listener.AdShowListener;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public abstract class AdLoader {
    private final String adPosition;
    private Activity activity;
    private AdLoader previousLoader;

    protected AdLoader(String adPosition) {
        this.adPosition = adPosition;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public AdLoader getPreviousLoader() {
        return previousLoader;
    }

    public void setPreviousLoader(AdLoader previousLoader) {
        this.previousLoader = previousLoader;
    }

    public void load(Activity activity, AdLoadCallback callback) {
        final String reason = "no " + getClass().getSimpleName() + " ad for position '" + adPosition
                + "': the stand-in ad SDK serves no ads";
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false, reason));
    }

    /** Nothing is ever loaded by the stand-in. */
    public boolean isReady() {
        return false;
    }

    public void show(Activity activity, AdShowListener listener) {
        if (!isReady()) {
            android.util.Log.i("AdLoader", "show skipped, no ad loaded for position '" + adPosition + "'");
        }
    }

    /** Loads this loader (attached activity), then the loader {@code next} makes, and emits the second result. */
    public Single<ChainResult> thenLoad(Function<ChainResult, AdLoader> next) {
        return loadOnce(this).flatMap(first -> loadOnce(next.apply(first)));
    }

    private static Single<ChainResult> loadOnce(AdLoader loader) {
        return Single.create(emitter -> loader.load(loader.activity,
                (success, message) -> emitter.onSuccess(new ChainResult(loader, success))));
    }
}
