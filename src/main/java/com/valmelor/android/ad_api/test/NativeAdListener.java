/*
 * Adds nothing to ActivityAdListener; its constructor just forwards the AdTestActivity.
 */
package com.valmelor.android.ad_api.test;

class NativeAdListener extends ActivityAdListener {
    NativeAdListener(AdTestActivity adTestActivity) {
        super(adTestActivity);
    }
}
