/*
 * Holds the Application in a static field that is null until init runs; get and getContext return
 * the same object.
 */
package com.valmelor.android.common;

import android.app.Application;
import android.content.Context;

/**
 * 全局 Application 引用，由 BaseApplication.onCreate 设置。
 */
public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
