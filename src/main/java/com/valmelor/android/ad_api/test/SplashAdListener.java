/*
 * Adds nothing to ActivityAdListener; its constructor just forwards the AdTestActivity.
 */
package com.valmelor.android.ad_api.test;

class SplashAdListener extends ActivityAdListener {
    SplashAdListener(AdTestActivity adTestActivity) {
        super(adTestActivity);
    }
}
