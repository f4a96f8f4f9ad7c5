/*
 * Turns two package broadcasts into app events through AppConfig.INSTANCE.triggerEvent, at most
 * once per five minutes. register builds a filter with two actions and one data scheme and
 * registers a new receiver on the given context. onReceive compares the action with each of the
 * two. Both branches share lastHandledTime, so handling either one suppresses both for the window.
 * The first branch also ignores one specific package name read from the intent's data URI.
 */
package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_net.utils.MLog;
import com.valmelor.android.wifimaster.router.AppConfig;

public class PackageStateReceiver extends BroadcastReceiver {

    private static final String TAG = PackageStateReceiver.class.getSimpleName();

    /**
     * 上次处理的时间
     */
    long lastHandledTime = 0;

    public static void register(Context context) {
        try {
            PackageStateReceiver receiver = new PackageStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ByteStringDecoder.decode(new byte[]{},new byte[]{}));
            intentFilter.addAction(ByteStringDecoder.decode(new byte[]{},new byte[]{}));
            intentFilter.addDataScheme(ByteStringDecoder.decode(new byte[]{},new byte[]{}));
            MLog.e(ByteStringDecoder.decode(new byte[]{},new byte[]{}));
            //设置广播接收顺序
            intentFilter.setPriority(1000);
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ByteStringDecoder.decode(new byte[]{},new byte[]{}))) {
            MLog.e(TAG, ByteStringDecoder.decode(new byte[]{},new byte[]{}));
            // For example, if the last event fired at time t, a broadcast at t+120 s gives diff
            // 120000, which is inside the 300000 ms window, so it returns. One at t+301 s
            // proceeds. A negative diff, which happens if the clock goes back, also proceeds.
            long diff = System.currentTimeMillis() - lastHandledTime;
            //5分钟内不重复处理
            if (diff > 0 && diff < 5 * 60 * 1000) {
                ByteStringDecoder.decode(new byte[]{},new byte[]{});
                return;
            }
            Uri data = intent.getData();
            String packageName = null;
            if (data != null) {
                // The scheme-specific part of the data URI is taken as the package name. A match
                // with the excluded name returns without recording a time, so the next broadcast
                // is checked normally.
                packageName = data.getSchemeSpecificPart();
                if (!TextUtils.isEmpty(packageName) && ByteStringDecoder.decode(new byte[]{},new byte[]{}).equals(packageName)) {
                    return;
                }
            }
            AppConfig.INSTANCE.triggerEvent(ByteStringDecoder.decode(new byte[]{},new byte[]{}));
            // The time is stored only after the event fires, so skipped broadcasts never extend
            // the window.
            lastHandledTime = System.currentTimeMillis();
        } else if (action.equals(ByteStringDecoder.decode(new byte[]{},new byte[]{}))) {
            MLog.e(TAG, ByteStringDecoder.decode(new byte[]{},new byte[]{}));

            // This uses the same five-minute window and the same field as the first branch, but
            // checks no package name.
            long diff = System.currentTimeMillis() - lastHandledTime;
            if (diff > 0 && diff < 5 * 60 * 1000) {
                ByteStringDecoder.decode(new byte[]{},new byte[]{});
                return;
            }

            AppConfig.INSTANCE.triggerEvent(ByteStringDecoder.decode(new byte[]{},new byte[]{}));
            lastHandledTime = System.currentTimeMillis();
        }

    }
}
