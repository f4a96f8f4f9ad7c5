package com.valmelor.android.ad_api;

import android.app.Application;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valmelor.android.adsdk.platform.setup.AdPlatformInitializer;
import com.valmelor.android.common.debug.DebugFlags;
import com.valmelor.android.common.config.AppConfigState;
import com.valmelor.android.config.AdIdConfig;
import com.valmelor.android.init.SdkInitializer;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * TopOn 聚合广告平台初始化器。
 * 负责 AppId/AppKey 配置、渠道设置和穿山甲配置。
 */
public class TopOnInitializer implements SdkInitializer {

    public static String toponAppId = AdIdConfig.TOPON_APP_ID;
    public static String toponAppKey = AdIdConfig.TOPON_APP_KEY;

    /**
     * 设置 TopOn 的 AppKey 和 AppId，仅当两者均非空时生效。
     */
    public static void setCredentials(String appKey, String appId) {
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            toponAppId = appId;
            toponAppKey = appKey;
        }
    }

    /**
     * 更新穿山甲广告个性化配置。
     */
    public static void updateAdConfig(String value) {
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildAdConfigJson(value))
                .build());
    }

    private static String buildAdConfigJson(String value) {
        try {
            JSONObject item = new JSONObject();
            item.put("name", "personal_ads_type");
            item.put("value", value);
            JSONArray array = new JSONArray();
            array.put(item);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设置广告直接下载模式。
     */
    public static void setDirectDownload(boolean open) {
        TTATInitManager.getInstance().setIsOpenDirectDownload(open);
    }

    private void initTopOn(Application context) {
        ATSDK.setNetworkLogDebug(DebugFlags.DEBUG);
        ATSDK.integrationChecking(context);

        ATSDK.setChannel(AdIdConfig.CHANNEL);
        ATSDK.setSubChannel(AdIdConfig.SUB_CHANNEL);
        ATSDK.init(context, toponAppId, toponAppKey);
        AdPlatformInitializer.init(context);

        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(() -> { });
        }

        Timber.tag("third-sdk").d("TOPON_APPID = " + toponAppId);
        Timber.tag("third-sdk").d("TOPON_APPKEY = " + (TextUtils.isEmpty(toponAppKey) ? "" : "***"));
    }

    @Override
    public void init(Application context, SdkInitializer next) {
        setDirectDownload(AppConfigState.openDirectDownload);
        initTopOn(context);
    }
}
