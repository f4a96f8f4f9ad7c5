package com.valmelor.android.ad_api.tracking;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.valmelor.android.base_api_net.utils.MLog;

public class AdViewTracker {
    public static final String requestEvent = "req_ad";
    public static final String failEvent = "req_ad_fail";
    public static final String successEvent = "req_ad_success";
    public static final String showEvent = "req_ad_show";
    public static final String clickEvent = "req_ad_click";

    public static String getAdTag(ViewGroup container) {
        return "" + container.getTag();
    }

    public static void setAdTag(ViewGroup container, String event) {
        container.setTag(event + ":" + System.currentTimeMillis());
    }

    public static boolean isTracked(ViewGroup container) {
        return false;
    }

    public static void reportEvent(ViewGroup container, String event) {
        String tag = getAdTag(container);
        if (!TextUtils.isEmpty(tag)) {
            String[] arr = tag.split(":");
            // 标签格式为 "事件:时间"；未设置标签时为 "null"
            if (arr.length > 1) {
                logAdEvent(arr[0], arr[1], event);
            }
        }
    }

    public static void logAdEvent(String event, String time, String extra) {
        MLog.e("" + event + " " + time + " " + extra);
    }
}
