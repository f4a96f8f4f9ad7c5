/*
 * Adds nothing to ActivityAdListener and only passes its AdTestActivity to the parent constructor.
 */
package com.valmelor.android.ad_api.test;

class RewardVideoAdListener extends ActivityAdListener {
    RewardVideoAdListener(AdTestActivity adTestActivity) {
        super(adTestActivity);
    }
}
