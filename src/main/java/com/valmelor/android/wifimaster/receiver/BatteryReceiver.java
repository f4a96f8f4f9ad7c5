package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.valmelor.android.wifimaster.router.AppConfig;

/**
 * 充电接通 / 断开、电量低 / 恢复：把广播的 action 交给 AppConfig。
 */
public class BatteryReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new BatteryReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new BatteryReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            AppConfig.INSTANCE.triggerEvent(intent.getAction());
        }
    }
}
