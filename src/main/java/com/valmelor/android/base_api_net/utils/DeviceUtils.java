/*
 * Gives a per-install id plus the device model and Android release; the id is a random UUID kept
 * in the private file "device_utils".
 */
package com.valmelor.android.base_api_net.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.valmelor.android.common.AppContext;

import java.util.UUID;

public class DeviceUtils {
    private static final String PREFS = "device_utils";
    private static final String KEY_UUID = "uuid";

    /** A random id made on first use and kept for the life of the install. */
    public static synchronized String getUUId() {
        // synchronized, so two first calls cannot each store a different id; AppContext must
        // already be set.
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply updates memory at once, so the next call finds the id even before the disk
            // write.
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
