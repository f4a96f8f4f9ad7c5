package com.valmelor.android.listener;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.dialog.AgreementDialog;

/**
 * 启动流程的共享状态：启动页设置隐私对话框和主页面，欢迎页 Fragment 读取。
 */
public class ListenerHolder {
    private static final ListenerHolder INSTANCE = new ListenerHolder();

    private static ScreenEventListener listener;
    private static Class<? extends AppCompatActivity> mainActivity;
    private static Class<? extends AppCompatActivity> mainNormActivity;

    public static ListenerHolder getInstance() {
        return INSTANCE;
    }

    public static void setListener(ScreenEventListener screenEventListener) {
        listener = screenEventListener;
    }

    public static ScreenEventListener getListener() {
        return listener;
    }

    /** 离开启动页前释放监听 */
    public static void release(ScreenEventListener screenEventListener) {
        if (screenEventListener != null) {
            screenEventListener.destory();
        }
    }

    public static void setMainActivity(Class<? extends AppCompatActivity> activity) {
        mainActivity = activity;
    }

    public static Class<? extends AppCompatActivity> getMainActivityClass() {
        return mainActivity;
    }

    public static void setMainNormActivity(Class<? extends AppCompatActivity> activity) {
        mainNormActivity = activity;
    }

    /** 启动页通过 setListener 交来的隐私协议对话框 */
    public static AgreementDialog getAgreementDialog() {
        return listener instanceof AgreementDialog ? (AgreementDialog) listener : null;
    }

    /** 按名称取出持有的对象，未知名称返回 null */
    public Object get(String name) {
        switch (name) {
            case "listener":
                return listener;
            case "mainActivity":
                return mainActivity;
            case "mainNormActivity":
                return mainNormActivity;
            default:
                return null;
        }
    }
}
