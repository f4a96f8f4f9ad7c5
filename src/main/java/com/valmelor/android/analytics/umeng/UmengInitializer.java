/*
 * Keeps the Application used by the Umeng analytics SDK and runs the SDK's two-step start. preInit
 * stores the Application and sets logging and page collection, init later completes startup, and
 * isInitialized reads the SDK's own flag. EventReporter reads the stored application for every
 * event, so preInit must run before any event is reported.
 */
package com.valmelor.android.analytics.umeng;

import android.app.Application;

import com.valmelor.android.common.AppContext;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengInitializer {
    /**
     * Assigned only by preInit and stays null until that method runs.
     */
    public static Application application;
    public static String channel;


    /**
     * 预初始化友盟SDK
     *
     * @param application Application
     */
    public static void preInit(Application application) {
        // Stored before the SDK calls, so those calls and every later event report use the same
        // Application.
        UmengInitializer.application = application;

        //# 关闭日志
        UMConfigure.setLogEnabled(false);
        //# 预初始化
        UMConfigure.preInit(UmengInitializer.application, null, null);

        /*
         * 设置页面收集模式：
         * MobclickAgent.PageMode.AUTO: 页面自动采集模式，SDK自动采集Activity页面，无需手动埋点
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 正式初始化友盟SDK
     *
     */
    public static void init() {
        // Takes its context from AppContext rather than from the stored application, and passes
        // null for the app key, channel and push secret.
        UMConfigure.init(AppContext.getContext(), null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * 是否已经初始化
     *
     * @return true 已经初始化，false 未初始化
     */
    public static boolean isInitialized() {
        return UMConfigure.isInit;
    }
}
