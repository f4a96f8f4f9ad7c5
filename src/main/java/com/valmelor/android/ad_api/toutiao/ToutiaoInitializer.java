package com.valmelor.android.ad_api.toutiao;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.config.AdIdConfig;

import timber.log.Timber;

public class ToutiaoInitializer {

    /**
     * 初始化穿山甲 TTAdSdk
     */
    public static void init() {
        TTAdSdk.init(AppContext.getContext(),
                new TTAdConfig.Builder()
                        .appId(AdIdConfig.TT_APP_ID)
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName(AdIdConfig.APP_NAME)
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false)
                        .directDownloadNetworkType(4) //允许直接下载的网络状态
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .build(),
                 new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(int code, String msg) {
                    }
                }
        );
        Timber.tag("third-sdk").d("TTAdSdk appi  = " + AdIdConfig.TT_APP_ID);
    }
}
