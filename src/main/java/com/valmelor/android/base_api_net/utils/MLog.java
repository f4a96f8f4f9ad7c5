/*
 * Logs at error level under the tag "MLog" unless another is given; String.valueOf turns a null
 * message into "null".
 */
package com.valmelor.android.base_api_net.utils;

import android.util.Log;

public class MLog {
    private static final String TAG = "MLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
