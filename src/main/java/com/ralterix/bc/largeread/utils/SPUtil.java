/*
 * Wraps the app-private SharedPreferences file "sp_util" in a small Preferences object that reads
 * and writes booleans by key. getInstance builds a new SPUtil on every call, but each one opens
 * the same file by name, so a flag written through one is read through another.
 */
package com.ralterix.bc.largeread.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value store for the permission flags, kept in SharedPreferences "sp_util". */
public class SPUtil {
    private final Preferences preferences;

    private SPUtil(Context context) {
        // Uses the application context, so a kept SPUtil does not hold on to the Activity it was
        // created from.
        preferences = new Preferences(context.getApplicationContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE));
    }

    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public static class Preferences {
        private final SharedPreferences sp;

        Preferences(SharedPreferences sp) {
            this.sp = sp;
        }

        public boolean getBoolean(String key, boolean defValue) {
            return sp.getBoolean(key, defValue);
        }

        /** Stored at once (apply), so callers need no commit. */
        public void putBoolean(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }
    }
}
