/*
 * Turns a home-key press into an AppConfig event. register listens for the close-system-dialogs
 * broadcast, and onReceive passes on only those whose "reason" extra is "homekey".
 */
package com.valmelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.valmelor.android.wifimaster.router.AppConfig;

/**
 * Home 键：系统关闭对话框广播里 reason 为 homekey 时交给 AppConfig。
 */
public class HomeKeyReceiver extends BroadcastReceiver {
    static final String EXTRA_REASON = "reason";
    static final String REASON_HOME_KEY = "homekey";

    /**
     * Each call registers a fresh receiver, so registering twice delivers every press twice.
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // RECEIVER_EXPORTED exists from API 33; older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new HomeKeyReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new HomeKeyReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (REASON_HOME_KEY.equals(intent.getStringExtra(EXTRA_REASON))) {
            AppConfig.INSTANCE.triggerEvent(REASON_HOME_KEY);
        }
    }
}
