/*
 * Posts dialog interaction events to the event/dialog endpoint. Each public method builds a map
 * holding the id under key_type, the uuid, and a req_type of show, req or click:<type>, and netReq
 * then sends it asynchronously through NetManager. Responses are read and discarded and failures
 * are ignored, so callers get no feedback.
 */
package com.valmelor.android.base_api.otj;

import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.common.AppContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OTJ {
    private static final String TAG = "";
    public static final String CLICK_PAGESTORY_CLOSE = "click_pagestory_close";
    public static final String CLICK_LOCKNEWS = "click_locknews";
    public static final String CLICK_PAGESTORY_JUMP = "click_pagestory_jump";

    public static void onShow(String id, String uuid, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("key_type", id);
        params.put("uuid", uuid);
        params.put("req_type", "show");
        netReq(params);
    }

    public static void onReq(String id, String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("key_type", id);
        params.put("uuid", uuid);
        params.put("req_type", "req");
        netReq(params);
    }

    /**
     * req_type joins the literal with type, so a type of "close" gives "click:close" and a null
     * type gives "click:null".
     */
    public static void onClick(String id, String uuid, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("key_type", id);
        params.put("uuid", uuid);
        params.put("req_type", "click:" + type);
        netReq(params);
    }

    private static void netReq(Map<String, Object> params) {
        NetManager.getInstance().doAdPost(AppContext.getContext(), "event/dialog", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body consumes and closes it, which releases the connection even
                // though the content is never used.
                response.body().string();
            }
        });
    }

}
