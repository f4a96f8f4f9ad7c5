package com.valmelor.android;

import android.app.Application;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.init.SdkInitializer;
import com.valmelor.android.wifimaster.receiver.ReceiverRegistrar;

/**
 * 应用层初始化器：注册广播接收器
 */
public class AppInitializer implements SdkInitializer {
    private static final String TAG = "";

    @Override
    public void init(Application application, SdkInitializer next) {
        ReceiverRegistrar.registerAll(application);

        // 解码结果未被使用
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
