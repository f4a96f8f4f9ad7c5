// Stand-in for TopOn/AnyThink's ATSDK (com.anythink.core.api.ATSDK), which no registry serves here.
// It records how it was set up and serves no ads.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static boolean networkLogDebug;
    static String channel;
    static String subChannel;
    static String appId;
    static String appKey;
    static boolean initialized;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        android.util.Log.i("ATSDK", "stand-in: no ad networks are integrated");
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setSubChannel(String value) {
        subChannel = value;
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
        // Only stores the ids; the real ATSDK.init starts the AnyThink SDK.
        initialized = true;
    }
}
