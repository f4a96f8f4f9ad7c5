/*
 * Keeps one volatile foreground flag, false at start, which onForeground sets at once and a
 * delayed main-thread Runnable clears.
 */
package com.valmelor.android.common;

/**
 * 记录应用是否在前台：进入前台立即生效，退到后台在延迟后生效（短暂切换页面不算退到后台）。
 */
public class AppStateTracker {
    private static volatile boolean foreground;

    /**
     * One shared Runnable, so either method's removeCallbacks cancels a pending switch; returning
     * within the delay keeps foreground true throughout.
     */
    private static final Runnable toBackground = () -> foreground = false;

    /** @param fromNet 启动时的网络类型（BaseApplication.fromNet） */
    public static void onForeground(String fromNet) {
        HandlerUtils.removeCallbacks(toBackground);
        foreground = true;
    }

    public static void onBackground(String fromNet, long delayMillis) {
        HandlerUtils.removeCallbacks(toBackground);
        HandlerUtils.postDelayed(toBackground, (int) delayMillis);
    }

    public static boolean isForeground() {
        return foreground;
    }
}
