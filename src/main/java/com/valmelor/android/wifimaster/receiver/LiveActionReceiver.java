package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.valmelor.android.wifimaster.router.AppConfig;

/**
 * 亮屏、灭屏、解锁：把广播的 action 交给 AppConfig。
 */
public class LiveActionReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new LiveActionReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new LiveActionReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            AppConfig.INSTANCE.triggerEvent(intent.getAction());
        }
    }
}
