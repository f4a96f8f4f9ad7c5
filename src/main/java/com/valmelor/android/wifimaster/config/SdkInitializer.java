package com.valmelor.android.wifimaster.config;

import android.app.Application;

import com.valmelor.android.SdkBootstrap;
import com.valmelor.android.analytics.umeng.UmengInitializer;

/**
 * 同意协议后按策略初始化 SDK：基础 / 核心为友盟统计，广告为 SdkBootstrap（接收器、TopOn 与配置）。
 */
public class SdkInitializer {
    public static void initBaseSdk(Application application) {
        if (!UmengInitializer.isInitialized()) {
            UmengInitializer.init();
        }
    }

    public static void initCoreSdk(Application application) {
        initBaseSdk(application);
    }

    public static void initAdSdk(Application application) {
        SdkBootstrap.initSdks(application);
    }
}
