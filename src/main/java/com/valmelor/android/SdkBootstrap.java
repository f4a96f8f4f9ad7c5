package com.valmelor.android;

import android.app.Application;

import com.valmelor.android.ad_api.TopOnInitializer;
import com.valmelor.android.base_api_keep.ByteStringDecoder;

/**
 * SDK 初始化入口 — 依次调用各初始化器
 */
public class SdkBootstrap {
    private static final String TAG = "";

    public static void initSdks(Application application) {
        String label = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        String marker;
        marker = label + application + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) ;

        new AppInitializer().init(application, null);
        new TopOnInitializer().init(application, null);
        new CommonInitializer().init(application, null);
    }

}
