/*
 * NetManager.doLivePost calls onSuccess only for a 2xx answer; other statuses and network errors
 * go to onError.
 */
package com.valmelor.android.base_api_net;

/**
 * Result of a NetManager post: the answer body on success, the cause otherwise.
 */
public interface MCallback {
    void onSuccess(String data);

    void onError(Exception e);
}
