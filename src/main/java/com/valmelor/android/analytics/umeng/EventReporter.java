package com.valmelor.android.analytics.umeng;

import android.text.TextUtils;

import com.valmelor.android.base_api_net.BasicParamsTools;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.utils.DeviceUtils;
import com.valmelor.android.common.config.AppConfigState;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Static facade over MobclickAgent events, plus one server-side counter post. All SDK calls pass
 * UmengInitializer.application, so preInit must have run first.
 */
public class EventReporter {
    /**
     * 上报计数事件到服务端
     */
    public static void reportCount(String key) {
        // TreeMap keeps the parameters sorted by key (channel, key, uuid) before they are encoded.
        Map<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("key", key);

        paramsMap.put("channel", AppConfigState.channel);
        paramsMap.put("uuid", DeviceUtils.getUUId());
        TreeMap<String, Object> paramMap = BasicParamsTools.encode(paramsMap);

        String url = "version/count";
        // The callback runs asynchronously. On failure nothing happens: there is no retry and nothing
        // reaches the caller.
        NetManager.getInstance().normPost(url, paramMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once. Any exception, including a null body, is
                    // caught here so the callback never throws.
                    response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 统计事件发生次数
     *
     * @param eventName 被统计的事件id
     */
    public static void onEvent(String eventName) {
        // Null or empty names are dropped silently. The other methods pass eventName through
        // unchecked.
        if (!TextUtils.isEmpty(eventName)) {
            MobclickAgent.onEvent(UmengInitializer.application, eventName);
        }
    }

    /**
     * 统计事件发生次数, 并且携带参数
     *
     * @param eventName 被统计的事件id
     * @param extra     携带的参数 如 ：
     *                  String extra = "event_extra";
     *                  MobclickAgent.onEvent(context, "click_button", extra);
     */
    public static void onEventWithValue(String eventName, String extra) {
        // Unlike onEvent, there is no empty check on eventName.
        MobclickAgent.onEvent(UmengInitializer.application, eventName, extra);
    }


    /**
     * 记录广告请求事件
     *
     * @param pageName page名称
     */
    public static void onEventAdRequest(String pageName) {
        // Sends the same "ad_request" payload as ExternalEventTracker.onEventAdRequest: one
        // page_name entry.
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PAGE_NAME, pageName);
        onEventObject("ad_request", map);
    }

    /**
     * 记录广告展示事件
     *
     * @param pageName page名称
     */
    public static void onEventAdShow(String pageName) {
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PAGE_NAME, pageName);
        onEventObject("ad_show", map);
    }

    /**
     * 统计事件发生次数, 并且携带map结构中的参数
     *
     * @param eventName 被统计的事件id
     * @param extraMap  携带map结构中的参数
     *                  如:
     *                  Map<String, Object> map = new HashMap<>();
     *                  map.put("key1", "value1");
     *                  map.put("key2", "value2");
     *                  map.put("key3", "value3");
     */
    public static void onEventObject(String eventName, Map<String, Object> extraMap) {
        // The caller's map is handed to the SDK as is.
        MobclickAgent.onEventObject(UmengInitializer.application, eventName, extraMap);
    }


}
