/*
 * Stores and checks per-key timestamps and counts that callers use to decide whether an action may
 * run again. isIntervalElapsed reads a timestamp from PrefsManager under the bare key. On first
 * use it stamps the current time there; afterwards it compares the elapsed time with a minute
 * count parsed from AppConfigState. ThrottleManager.saveTimestamp writes that same bare key.
 * saveTime and isExpired use the default MMKV instance under keyPrefix plus the key, with the
 * fixed WAIT_MINUTES window, while getStoredCount and saveCount keep an integer in PrefsManager
 * under the prefixed key.
 */
package com.valmelor.android.wifimaster.router;

import android.text.TextUtils;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.common.PrefsManager;
import com.valmelor.android.common.config.AppConfigState;
import com.tencent.mmkv.MMKV;

public class ActionTimer {

    private static final String sharedKey = ByteStringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Prepended to the caller's key by getStoredCount, saveCount, saveTime and isExpired, so their
     * entries stay apart from the bare keys that isIntervalElapsed reads and writes.
     */
    private static final String keyPrefix = ByteStringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Defaults to 1 when no count has been saved for the key, so a fresh key starts at one rather
     * than zero.
     */
    public static int getStoredCount(String key) {
        return PrefsManager.getInstance().getInt(keyPrefix + key, 1);
    }

    /**
     * A null or empty key stores nothing; otherwise the current wall-clock millis go to MMKV,
     * where isExpired reads them back.
     */
    public static void saveTime(String key) {
        if (TextUtils.isEmpty(key)) {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return;
        }
        MMKV.defaultMMKV().encode(keyPrefix + key, System.currentTimeMillis());
    }

    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_UNSET = -1;
    /**
     * Window for isExpired: 30 minutes becomes 30 * 60 * 1000 = 1,800,000 ms.
     */
    public static final int WAIT_MINUTES = 30;

    private static boolean isFeatureEnabled() {
        return AppConfigState.featureEnabled;
    }

    // When the feature is enabled, only the one configured key is throttled; every other key proceeds.
    public static boolean isIntervalElapsed(String key) {
        // With the feature off, every key is reported as not elapsed, including keys that are
        // never throttled.
        if(!isFeatureEnabled()) {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return false;
        }
        if (ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(key)) {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else {
            return true;
        }
        // Reads the bare key, the same entry ThrottleManager.saveTimestamp writes; -1 marks a key
        // that was never stored.
        long lastTime = PrefsManager.getInstance().getLong(key, -1);
        // The first check stamps the current time and allows the action, so the next call measures
        // from this moment.
        if (lastTime < 0) {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            PrefsManager.getInstance().putLong(key, System.currentTimeMillis());
            return true;
        }
        long nowTime = System.currentTimeMillis();
        // This can be negative if the clock was set back; with a wait of zero or more, a negative
        // value returns false.
        long elapsedTime = (nowTime - lastTime);
        // With interval checking switched off, the throttled key never proceeds after its first
        // stamp.
        if (!AppConfigState.intervalCheckEnabled) {
            return false;
        }
        String logStr=ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{});
        logStr+=elapsedTime;
        // Starts at 0, so an empty or unparsable intervalMinutes means no wait and any
        // non-negative elapsed time passes.
        long waitTime = 0;
        // A NumberFormatException, e.g. for "abc" or "1.5", is printed and leaves waitTime at 0.
        try{
            if (!TextUtils.isEmpty(AppConfigState.intervalMinutes)) {
                waitTime = Long.parseLong(AppConfigState.intervalMinutes);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        String waitLogStr=ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{});
        waitLogStr+=waitTime;

        // Minutes to milliseconds: "45" gives 45 * 60 * 1000 = 2,700,000 ms; an elapsed 3,000,000
        // ms passes, 2,000,000 ms does not.
        waitTime *= 60;
        waitTime *= 1000;
        // An elapsed time exactly equal to the wait counts as elapsed.
        if (elapsedTime >= waitTime) {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return true;
        } else {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }
        return false;
    }

    public static boolean isExpired(String shareKey) {
        // An empty key is never treated as expired.
        if (TextUtils.isEmpty(shareKey)) {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return false;
        }
        // A missing entry defaults to 0, so diffTime becomes the full epoch millis, far above the
        // window: an unsaved key counts as expired.
        long lastTime = MMKV.defaultMMKV().decodeLong(keyPrefix + shareKey, 0);
        long nowTime = System.currentTimeMillis();
        long diffTime = nowTime - lastTime;
        String logStr=ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{});
        logStr+=diffTime;
        long timerOutTime = WAIT_MINUTES;
        timerOutTime *= 60;
        timerOutTime *= 1000;
        // diffTime > 0 rejects a saved time at or after now; exactly 1,800,000 ms after saveTime
        // counts as expired.
        if (diffTime > 0 && diffTime >= timerOutTime) {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return true;
        } else {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }
        return false;
    }
    /**
     * Writes the same prefixed PrefsManager entry that getStoredCount reads.
     */
    public static void saveCount(String key,int count) {
        PrefsManager.getInstance().putInt(keyPrefix + key, count);
    }

}
