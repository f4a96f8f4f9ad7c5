/*
 * Sends every request as an asynchronous form POST through one shared OkHttp client with 10-second
 * timeouts. All three public methods funnel into post, which builds the form and URL. doLivePost
 * wraps the outcome into an MCallback call. The other two hand OkHttp's Response straight to the
 * caller, who must close it. A missing base URL is caught by an interceptor, so even that failure
 * arrives through the callback.
 */
package com.valmelor.android.base_api_net;

import android.content.Context;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form parameters to the backend: base URL + path. The base URL is the system property
 * "backend.base.url", read once; without it every call fails through its callback.
 */
public class NetManager {
    public static final String BASE_URL_PROPERTY = "backend.base.url";
    private static final String LIVE_PATH = "event/live";

    /**
     * volatile, so a thread that sees a non-null instance in the unlocked check also sees its
     * finished fields.
     */
    private static volatile NetManager instance;

    private final String baseUrl;
    private final OkHttpClient client;

    private NetManager() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        // A trailing slash is added so joining works: a base ending in "api" becomes "api/", and
        // with "net/info" the URL ends in "api/net/info".
        if (base != null && !base.isEmpty() && !base.endsWith("/")) {
            base += "/";
        }
        baseUrl = base == null || base.isEmpty() ? null : base;
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    if (baseUrl == null) {
                        // An IOException thrown here reaches the enqueued callback's onFailure
                        // just like a network error.
                        throw new IOException(BASE_URL_PROPERTY + " is not set");
                    }
                    return chain.proceed(chain.request());
                })
                .build();
    }

    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public void doAdPost(Context context, String path, Map<String, Object> params, Callback callback) {
        post(path, params, callback);
    }

    public void normPost(String path, Map<String, Object> params, Callback callback) {
        post(path, params, callback);
    }

    public void doLivePost(Map<String, Object> params, MCallback callback) {
        post(LIVE_PATH, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    // The body is read before the status check so that errors carry it: a 404 with
                    // body "x" becomes "HTTP 404: x".
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        callback.onSuccess(body);
                    } else {
                        callback.onError(new IOException("HTTP " + r.code() + ": " + body));
                    }
                }
            }
        });
    }

    private void post(String path, Map<String, Object> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Null values are left out and the rest become text, so an Integer 33 is sent as "33";
            // TreeMap params go in key order.
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // Without a base URL the interceptor fails the call before anything is sent.
        String url = (baseUrl != null ? baseUrl : "http://localhost/") + path;
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // enqueue returns at once; callbacks run on OkHttp's threads, not the main thread.
        client.newCall(request).enqueue(callback);
    }
}
