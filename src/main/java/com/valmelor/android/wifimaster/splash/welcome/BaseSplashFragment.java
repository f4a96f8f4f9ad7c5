/*
 * Decides where a splash screen goes next. navigateToTarget reads a route string from the host
 * activity's launch intent, looks the route up in AppConfig's route map and opens that activity.
 * When any step yields nothing, it opens the main activity class held by ListenerHolder instead.
 * The host activity is captured in onAttach and shared by the navigation and permission paths.
 * While it is null, navigation starts the main activity in a new task and permission results are
 * ignored. Subclasses supply onProceed, which runs when a permission result arrives after attach.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.listener.ListenerHolder;
import com.valmelor.android.wifimaster.config.StrategyManager;
import com.valmelor.android.wifimaster.router.AppConfig;

/**
 * 启动页 Fragment 的抽象基类。
 *
 * <p>该类提供启动页通用的跳转和权限回调处理逻辑：</p>
 * <ul>
 *     <li>启动下一目标页面；</li>
 *     <li>监听权限申请结果；</li>
 *     <li>保存所属的 AppCompatActivity 引用；</li>
 * </ul>
 *
 */
public abstract class BaseSplashFragment extends Fragment {

    private static final String EXTRA_ROUTE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /*─────────────────────── 变量 ───────────────────────*/
    private AppCompatActivity activity;

    /*─────────────────────── 抽象方法（子类实现） ───────────────────────*/
    /**
     * 子类实现的“下一步操作”，例如继续加载广告。
     */
    protected abstract void onProceed();

    /*─────────────────────── 生命周期 ───────────────────────*/
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Before onAttach has run, activity is null, so a permission result arriving then is
        // dropped and onProceed is not called.
        if(activity == null) return;
        onProceed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is an AppCompatActivity; any other Context type throws
        // ClassCastException here.
        this.activity = (AppCompatActivity) context;
    }

    /*─────────────────────── 核心逻辑：跳页 ───────────────────────*/
    /**
     * 跳转到下一个目标页面。
     *
     * <p>规则：</p>
     * <ol>
     * <li>若策略未受限，先交给 ListenerHolder 处理其中的监听；</li>
     * <li>尝试从 Intent 中取出路由并跳转到对应页面；</li>
     * <li>若获取失败，则跳转到默认页面；</li>
     * </ol>
     */
    public void navigateToTarget() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // The listener in ListenerHolder is released only when StrategyManager reports no limit;
        // under a limit it is left in place.
        if(!StrategyManager.isLimited()) {
            if(ListenerHolder.getListener() != null) {
                ListenerHolder.release(ListenerHolder.getListener());
            }
        }

        // Activity 为空 => 新建 task 跳转
        if(activity == null) {
            // With no host activity there is only the application context to start from, and
            // starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(AppContext.getContext(), ListenerHolder.getMainActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
            return;
        }
        Intent intent = activity.getIntent();
        if(intent != null) {
            // The extra is parsed in steps: it must be non-empty, start with a prefix and split on
            // a separator into at least two parts, and the second part is the route key.
            String data = intent.getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            if(!TextUtils.isEmpty(data)) {
                if(data.startsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] datas = data.split(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(datas.length > 1) {
                        String route = datas[1];
                        if(!TextUtils.isEmpty(route)) {
                            Class targetClass = AppConfig.INSTANCE.getRouteMap().get(route);
                            if(targetClass != null) {
                                // When added, the target is started from the activity and the
                                // splash activity is finished so Back does not return to it;
                                // otherwise the application context starts it in a new task.
                                if(isAdded()) {
                                    startActivity(new Intent(activity, targetClass));
                                    activity.finish();
                                } else {
                                    startActivityInNewTask(targetClass);
                                }
                                // Returning here skips the main-activity fallback below.
                                return;
                            }
                            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                }
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // Reached whenever the intent, extra, prefix, split or route lookup yields nothing; the
        // same added or not-added choice is applied to the main activity class.
        if(isAdded()) {
            startActivity(new Intent(activity, ListenerHolder.getMainActivityClass()));
            activity.finish();
        } else {
            startActivityInNewTask(ListenerHolder.getMainActivityClass());
        }
    }

    /*─────────────────────── 工具方法：启动 Activity ───────────────────────*/

    private void startActivityInNewTask(Class targetClass) {
        Intent intent = new Intent(AppContext.getContext(), targetClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }


}
