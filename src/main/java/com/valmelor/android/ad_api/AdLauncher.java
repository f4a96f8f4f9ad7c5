package com.valmelor.android.ad_api;

import android.app.Activity;
import android.content.Context;

import com.valmelor.android.ad_api.adbase.MAdBase;
import com.valmelor.android.ad_api.callback.AdCallback;
import com.valmelor.android.adsdk.manager.AdManager;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;

/**
 * 广告调用入口。
 */
public class AdLauncher {
    public static final String TAG = "";

    /**
     * 为 Activity 启动广告流程。通过 AdManager 调用。
     *
     * @param activity  目标 Activity
     * @param adPosition 广告位 ID
     */
    public static void launchAd(Activity activity, String adPosition) {
        AdManager.getInstance().showAd(activity, adPosition);
    }

    /**
     * 创建广告视图实例。
     *
     * @param mContext Context
     * @param adData   广告列表数据
     * @param tag      广告 tag
     * @param listener 广告回调
     * @return 始终返回 null
     */
    public static MAdBase createAdView(Context mContext, AdListBean adData, String tag, AdCallback listener) {
        return null;
    }

    /**
     * 空实现。
     */
    public static void prepareAd(Activity activity, String adPosition, String onCompleteCallback) {
    }
}
