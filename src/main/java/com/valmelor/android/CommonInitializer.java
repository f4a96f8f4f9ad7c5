/*
 * Fetches the app configuration for this channel from the backend and hands it to AppConfigStore.
 * init posts the channel as a form to "config/app" through NetManager and returns at once. The
 * answer comes on an OkHttp thread, where a 2xx body is parsed with Gson into a ConfigBean.
 */
package com.valmelor.android;

import android.app.Application;

import com.google.gson.Gson;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.base_api_bean.ConfigBean;
import com.valmelor.android.common.config.AppConfigState;
import com.valmelor.android.init.SdkInitializer;
import com.valmelor.android.wifimaster.utils.AppConfigStore;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 通用初始化器：拉取后台配置并交给 AppConfigStore。
 */
public class CommonInitializer implements SdkInitializer {
    public static final String PATH = "config/app";

    @Override
    public void init(Application application, SdkInitializer next) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("channel", AppConfigState.channel);
        NetManager.getInstance().normPost(PATH, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 拉取失败沿用本地默认配置
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path, and a non-2xx answer is
                // ignored so the current configuration stays. Gson's parse errors are runtime
                // exceptions; they are caught so a malformed body does not escape onResponse.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        AppConfigStore.INSTANCE.applyConfig(new Gson().fromJson(r.body().string(), ConfigBean.class));
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
