package com.valmelor.android.listener;

/**
 * 启动页持有的监听（隐私协议对话框），启动页结束时释放。
 */
public interface ScreenEventListener {
    void destory();
}
