/*
 * Posts the start-up network type, device model and SDK level to "net/info" and records whether
 * the backend accepted it. BaseApplication.shouldUploadNetInfo reads that flag, so callers can
 * skip further uploads after a success.
 */
package com.valmelor.android.common;

import android.os.Build;

import com.valmelor.android.base_api_net.NetManager;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 上报启动时的网络信息（每个进程成功一次即可）。
 */
public class NetInfoUploader {
    public static final String PATH = "net/info";

    static volatile boolean uploaded = false;

    public static boolean isUploaded() {
        return uploaded;
    }

    public static void upload(String fromNet) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("net", fromNet);
        params.put("model", Build.MODEL);
        params.put("sdk", Build.VERSION.SDK_INT);
        NetManager.getInstance().normPost(PATH, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Each answer overwrites the flag: a 2xx sets it true and any other status sets it
                // false; a network failure leaves it unchanged.
                uploaded = response.isSuccessful();
                response.close();
            }
        });
    }
}
