// Stand-in for the ad layer's event entry (com.valmelor.android.ad_api.AdApi), outside code not available
// here. It logs each event it is given and sends nothing.
package com.valmelor.android.ad_api;

import android.app.Activity;
import android.util.Log;

public class AdApi {
    public static void onEvent(Activity activity, String event, String value) {
        Log.i("AdApi", "event '" + event + "' = '" + value + "' (stand-in, not sent)");
    }
}
