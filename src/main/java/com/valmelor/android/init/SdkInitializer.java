package com.valmelor.android.init;

import android.app.Application;

/**
 * SdkBootstrap 依次调用的初始化器。
 */
public interface SdkInitializer {
    void init(Application application, SdkInitializer next);
}
