package com.valmelor.android.common;

import android.util.Log;

/** Used by its callers as a debug logger. */
public class StorageUtil {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
