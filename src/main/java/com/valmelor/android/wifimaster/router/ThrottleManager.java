/*
 * A singleton entry point to ActionTimer's interval check. saveTimestamp records the current time
 * in PrefsManager under the bare name, and shouldProceed forwards a non-empty name to
 * ActionTimer.isIntervalElapsed, which reads that same entry.
 */
package com.valmelor.android.wifimaster.router;

import android.text.TextUtils;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.common.PrefsManager;

public class ThrottleManager {

    private static final String logTag = ByteStringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Holder is first initialised when getInstance touches it, and JVM class initialisation
     * creates INSTANCE once even under concurrent first calls.
     */
    static class Holder {
        public static ThrottleManager INSTANCE=new ThrottleManager();
    }
    public static ThrottleManager getInstance(){
        return Holder.INSTANCE;
    }

    private ThrottleManager() {

    }

    public void saveTimestamp(String shareName) {
        // Empty or null names are ignored rather than stored under an empty key.
        if (TextUtils.isEmpty(shareName)) {
            return;
        }
        PrefsManager.getInstance().putLong(shareName, System.currentTimeMillis());
    }

    public boolean shouldProceed(String shareName) {
        // An empty or null name never proceeds, before ActionTimer is consulted.
        if (TextUtils.isEmpty(shareName)) {
            ByteStringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            return false;
        }
        return ActionTimer.isIntervalElapsed(shareName);
    }

}
