// Stand-in for the ad layer's callback (com.valmelor.android.ad_api.callback.AdCallback), outside code not
// available here; callers use it as a type only.
package com.valmelor.android.ad_api.callback;

public interface AdCallback {
}
