// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). Sends nothing: each event it is
// given is recorded in the log only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId + " " + label);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record(eventId + " " + map);
    }

    private static void record(String event) {
        // Page mode only labels this line; Umeng uses it to pick automatic or manual page
        // tracking.
        Log.i("MobclickAgent", "event " + event + " (page mode " + pageMode + ")");
    }
}
