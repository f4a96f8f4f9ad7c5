package com.valmelor.android.wifimaster.config;

import android.os.Handler;
import android.os.Looper;

import com.valmelor.android.base_api_net.NetManager;

import org.json.JSONObject;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 启动策略：向后台请求本次启动的模式（full / core / base），并记住最近一次应答里的开关。
 *
 * <p>应答为 JSON，开关在 "result" 里：{"code": 0, "result": {"mode": "full", "limited": false, "ad": true, "splash_ad": true}}。
 * 网络失败、非 2xx、无法解析或未知模式都回调 onFailed。回调在主线程。</p>
 */
public class StrategyManager {
    public static final String PATH = "strategy/config";

    public interface StrategyCallback {
        void onFullMode();

        void onCoreMode();

        void onBaseMode();

        void onFailed();
    }

    private static volatile boolean limited = false;
    private static volatile boolean adEnabled = false;
    private static volatile boolean splashAdEnabled = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void fetchConfig(String from, StrategyCallback callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("from", from);
        NetManager.getInstance().normPost(PATH, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(callback::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String mode = null;
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        mode = apply(r.body().string());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String result = mode;
                mainHandler.post(() -> {
                    if ("full".equals(result)) {
                        callback.onFullMode();
                    } else if ("core".equals(result)) {
                        callback.onCoreMode();
                    } else if ("base".equals(result)) {
                        callback.onBaseMode();
                    } else {
                        callback.onFailed();
                    }
                });
            }
        });
    }

    /** 记下应答里的开关，返回模式 */
    private static String apply(String body) throws Exception {
        JSONObject json = new JSONObject(body).getJSONObject("result");
        limited = json.optBoolean("limited", false);
        adEnabled = json.optBoolean("ad", false);
        splashAdEnabled = json.optBoolean("splash_ad", false);
        return json.optString("mode", "");
    }

    public static boolean isLimited() {
        return limited;
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    public static boolean isSplashAdEnabled() {
        return splashAdEnabled;
    }
}
