/*
 * Adds nothing to ActivityAdListener; its constructor just forwards the AdTestActivity.
 */
package com.valmelor.android.ad_api.test;

class ChainAdListener extends ActivityAdListener {
    ChainAdListener(AdTestActivity adTestActivity) {
        super(adTestActivity);
    }
}
