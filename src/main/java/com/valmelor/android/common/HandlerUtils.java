/*
 * Runnables run on the main thread whichever thread posts them; removeCallbacks drops every
 * pending post of that same Runnable object.
 */
package com.valmelor.android.common;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 工具。
 */
public class HandlerUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, int delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }
}
