/*
 * Adds nothing to ActivityAdListener and only passes its AdTestActivity to the parent constructor.
 */
package com.valmelor.android.ad_api.test;

class FullScreenAdListener extends ActivityAdListener {
    FullScreenAdListener(AdTestActivity adTestActivity) {
        super(adTestActivity);
    }
}
