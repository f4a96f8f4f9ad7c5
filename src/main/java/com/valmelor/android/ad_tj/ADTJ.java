/*
 * Reports ad lifecycle events (request, fill, failure, show, click, close) to the server's
 * event/ad endpoint through NetManager, and also sends request and show events to EventReporter.
 * Each public onAd method builds a new map holding the event name, ad_id under the key page, the
 * uuid and, when given, the ad info serialized to JSON, then passes it to doReq, which posts it
 * asynchronously. A non-successful response body is forwarded as a tj_ad_server_error event
 * through TaskExecutor, and network failures are dropped silently. The only shared state is the
 * NetManager instance, so calls need no particular order.
 */
package com.valmelor.android.ad_tj;

import android.text.TextUtils;

import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.utils.GsonUtils;
import com.valmelor.android.common.TaskExecutor;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.common.StorageUtil;
import com.valmelor.android.analytics.umeng.EventReporter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ADTJ {

    /**
     * Singleton shared by every doReq call; because the field is public and not final, reassigning
     * it redirects all ad event posts.
     */
    public static NetManager netManager = NetManager.getInstance();
    private static final String TAG = "";
    private static final String AD_REQUEST = "ad_request";
    private static final String AD_FULL = "ad_full";
    private static final String AD_REQUEST_FAILED = "ad_request_failed";
    private static final String AD_SHOW = "ad_show";
    private static final String AD_CLICK = "ad_click";
    private static final String AD_CLOSE = "ad_close";

    /**
     * Returns at once without waiting; the callback runs later on OkHttp's thread. The body is
     * read before the success check so it is consumed on both paths, and only a non-2xx status
     * leads to an analytics report.
     */
    private static void doReq(String ad_id, Map<String, Object> params) {
        StorageUtil.log(TAG, "doReq: " + params.toString());
        netManager.doAdPost(AppContext.getContext(), "event/ad", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    return;
                }
                // The analytics call runs on TaskExecutor instead of the network callback thread,
                // and its exceptions are printed rather than propagated.
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Map<String, Object> params = new HashMap<>();
                            params.put("response", body);
                            EventReporter.onEventObject("tj_ad_server_error", params);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public static void onAdReq(String uuid, String ad_id, NATAdInfo adInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", AD_REQUEST);
        params.put("page", ad_id);
        params.put("uuid", uuid);
        // ad_time is the client clock in milliseconds as a decimal string; only request, fill and
        // show events carry it.
        params.put("ad_time", System.currentTimeMillis() + "");
        if (adInfo != null) {
            params.put("info", GsonUtils.toJson(adInfo));
        }
        doReq(ad_id, params);

        // TextUtils.isEmpty treats null and "" alike, so both skip the analytics call, while the
        // server post above has already been sent.
        if(!TextUtils.isEmpty(ad_id)) {
            try{
                EventReporter.onEventAdRequest(ad_id);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onAdFull(String uuid, String ad_id, NATAdInfo adInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", AD_FULL);
        params.put("page", ad_id);
        params.put("uuid", uuid);
        params.put("ad_time", System.currentTimeMillis() + "");
        if (adInfo != null) {
            params.put("info", GsonUtils.toJson(adInfo));
        }
        doReq(ad_id, params);
    }

    /**
     * Unlike request, fill and show events, failure events carry no ad_time.
     */
    public static void onAdFail(String uuid, String ad_id, NATAdInfo adInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", AD_REQUEST_FAILED);
        params.put("page", ad_id);
        params.put("uuid", uuid);
        if (adInfo != null) {
            params.put("info", GsonUtils.toJson(adInfo));
        }
        doReq(ad_id, params);
    }

    public static void onAdShow(String uuid, String ad_id, NATAdInfo adInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", AD_SHOW);
        params.put("page", ad_id);
        params.put("uuid", uuid);
        params.put("ad_time", System.currentTimeMillis() + "");
        if (adInfo != null) {
            params.put("info", GsonUtils.toJson(adInfo));
        }
        doReq(ad_id, params);

        // Same guard as in onAdReq: an empty or null id still reaches the server but not
        // EventReporter.
        if(!TextUtils.isEmpty(ad_id)) {
            try{
                EventReporter.onEventAdShow(ad_id);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Click and close events carry neither ad_time nor an EventReporter call.
     */
    public static void onAdClick(String uuid, String ad_id, NATAdInfo adInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", AD_CLICK);
        params.put("page", ad_id);
        params.put("uuid", uuid);
        if (adInfo != null) {
            params.put("info", GsonUtils.toJson(adInfo));
        }
        doReq(ad_id, params);
    }

    public static void onAdClose(String uuid, String ad_id, NATAdInfo adInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", AD_CLOSE);
        params.put("page", ad_id);
        params.put("uuid", uuid);
        if (adInfo != null) {
            params.put("info", GsonUtils.toJson(adInfo));
        }
        doReq(ad_id, params);
    }
}
