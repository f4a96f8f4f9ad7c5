// Stand-in for the ad SDK's chain result (what AdLoader.thenLoad emits): a loader and whether it loaded.
package com.valmelor.android.adsdk.loader;

public class ChainResult {
    private AdLoader loader;
    private boolean loaded;

    public ChainResult(AdLoader loader, boolean loaded) {
        this.loader = loader;
        this.loaded = loaded;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public void setLoader(AdLoader loader) {
        this.loader = loader;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
