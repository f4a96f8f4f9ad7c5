/*
 * Checks AppContext first, so PrefsManager is never built before the Application is set, then
 * checks the agreement and foreground state.
 */
package com.valmelor.android.common;

/**
 * 定时任务能否执行：用户已同意协议，且应用不在前台。
 */
public class AppState {
    public static boolean isReady() {
        return AppContext.getContext() != null
                && !PrefsManager.getInstance().needShowAgreement()
                && !AppStateTracker.isForeground();
    }
}
