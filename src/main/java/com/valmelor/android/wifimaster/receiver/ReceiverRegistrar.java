/*
 * Starts all of the app's background receivers and timers in one guarded call, so repeated calls
 * do nothing after the first one.
 */
package com.valmelor.android.wifimaster.receiver;

import android.content.Context;

import com.valmelor.android.HomeKeyReceiver;
import com.valmelor.android.wifimaster.live.LiveTimer;
import com.valmelor.android.wifimaster.live.TimeReceiver;

public class ReceiverRegistrar {

    private static boolean initialized = false;

    public static void registerAll(Context context) {
        /**
         * 防止多次调用
         */
        if (initialized) {
            return;
        }
        // The flag is set before anything is registered, so if a register call throws, later calls
        // still return early and nothing is retried.
        initialized = true;

        LiveActionReceiver.register(context);
        HomeKeyReceiver.register(context);
        PackageStateReceiver.register(context);
        BatteryReceiver.register(context);
        // The shared TimeReceiver instance is registered before its delayed start is scheduled.
        TimeReceiver mTimeReceiver = TimeReceiver.Companion.getOrCreateInstance();
        mTimeReceiver.register(context);
        mTimeReceiver.startDelayed(context);
        LiveTimer.start();
        AdTimer.INSTANCE.scheduleTick();
    }

}
