/*
 * Wraps EventReporter with fixed event names for activation, ad request and show, and the outside
 * pop-up flow. Each outside method builds a fresh HashMap from the device model, the OS version,
 * the app version name taken from the given Context, and the route origin. It then passes that map
 * to EventReporter.onEventObject under its own event name. All methods are static and share no
 * state except the log tag. Delivery relies on UmengInitializer.application having been set
 * beforehand.
 */
package com.valmelor.android.analytics.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.valmelor.android.base_api_net.utils.AppUtils;
import com.valmelor.android.base_api_net.utils.DeviceUtils;
import com.valmelor.android.base_api_net.utils.MLog;

import java.util.HashMap;
import java.util.Map;

public class ExternalEventTracker {

    /**
     * Used only as the log tag in onOutsideRequestSuccess.
     */
    public static final String TAG = "com.valmelor.android.\u3007o0\u3007o0.O8\u3007oO8\u300788.\u3007O";
    public static void reportActive() {
        // Goes through EventReporter.onEvent, which drops empty names. This fixed name is never
        // empty, so the event is always passed on.
        EventReporter.onEvent("event_active");
    }


    public static void onEvent(String eventName) {
        EventReporter.onEvent(eventName);
    }

    /**
     * Sends the same ad_request event as EventReporter.onEventAdRequest, with a single page_name
     * entry in the map.
     */
    public static void onEventAdRequest(String pageName) {
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PAGE_NAME, pageName);
        EventReporter.onEventObject("ad_request", map);
    }

    public static void onEventAdShow(String pageName) {
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PAGE_NAME, pageName);
        EventReporter.onEventObject("ad_show", map);
    }


    /**
     * 上报外弹请求成功
     */
    public static void onOutsideRequestSuccess(Context context, String routeFrom) {
        // Logs at error level before reporting. This is the only method in the class that logs.
        MLog.e(TAG, "\u5916\u5f39\u8bf7\u6c42\u6210\u529f");
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PHONE_MODEL, DeviceUtils.getSystemModel());
        map.put(EventParamKeys.OS, DeviceUtils.getSystemVersion());
        map.put(EventParamKeys.VERSION_APP, AppUtils.getVersionName(context));
        // Unlike the other outside methods, a null or empty routeFrom is left out of the map
        // instead of being stored.
        if (!TextUtils.isEmpty(routeFrom))
            map.put(EventParamKeys.ROUTE_FROM, routeFrom);
        EventReporter.onEventObject("outside_request_success", map);
    }


    /**
     * 上报外弹请求
     */
    public static void onOutsideRequest(Context context, String routeFrom) {
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PHONE_MODEL, DeviceUtils.getSystemModel());
        map.put(EventParamKeys.OS, DeviceUtils.getSystemVersion());
        map.put(EventParamKeys.VERSION_APP, AppUtils.getVersionName(context));
        // Here routeFrom is put into the map even when it is null or empty.
        map.put(EventParamKeys.ROUTE_FROM, routeFrom);
        EventReporter.onEventObject("outside_request", map);
    }


    /**
     * 外弹页面 关闭按钮 点击
     */
    public static void onOutsideFrameClose(Context context, String routeFrom) {
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PHONE_MODEL, DeviceUtils.getSystemModel());
        map.put(EventParamKeys.OS, DeviceUtils.getSystemVersion());
        map.put(EventParamKeys.VERSION_APP, AppUtils.getVersionName(context));
        map.put(EventParamKeys.ROUTE_FROM, routeFrom);
        EventReporter.onEventObject("outside_frame_close_click", map);
    }

    /**
     * 外弹页面 按钮 点击
     */
    public static void onOutsideFrameButtonClick(Context context, String routeFrom) {
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PHONE_MODEL, DeviceUtils.getSystemModel());
        map.put(EventParamKeys.OS, DeviceUtils.getSystemVersion());
        map.put(EventParamKeys.VERSION_APP, AppUtils.getVersionName(context));
        map.put(EventParamKeys.ROUTE_FROM, routeFrom);
        EventReporter.onEventObject("outside_frame_button_click", map);
    }

    /**
     * 外弹页面 按钮 被动点击
     */
    public static void onOutsideFramePassiveClick(Context context, String routeFrom) {
        Map<String, Object> map = new HashMap<>();
        map.put(EventParamKeys.PHONE_MODEL, DeviceUtils.getSystemModel());
        map.put(EventParamKeys.OS, DeviceUtils.getSystemVersion());
        map.put(EventParamKeys.VERSION_APP, AppUtils.getVersionName(context));
        map.put(EventParamKeys.ROUTE_FROM, routeFrom);
        EventReporter.onEventObject("outside_frame_button_passive_click", map);
    }


}
