/*
 * Provides a base splash screen; subclasses supply the layout, the views and the activity classes
 * to open next. onCreate reports the app as in the foreground and stores the privacy listener
 * (only when showView is true) and the two main activity classes in ListenerHolder. It then sets
 * the layout and calls initView, and when showView is true it adds a SplashWelcomeCheckFragment to
 * the container and shows it. This activity forwards permission results to that fragment. onPause
 * and onResume report background and foreground only after the agreement is accepted, and
 * onDestroy tears down the stored listener.
 */
package com.valmelor.android.wifimaster.splash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.common.AppStateTracker;
import com.valmelor.android.listener.ListenerHolder;
import com.valmelor.android.listener.ScreenEventListener;
import com.valmelor.android.wifimaster.splash.welcome.BaseSplashFragment;
import com.valmelor.android.wifimaster.splash.welcome.SplashWelcomeCheckFragment;

public abstract class BaseWelcomActivity extends AppCompatActivity {

    private static final String TAG = ByteStringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Only showOppoView sets this field. It stays null when showView returns false, which is why
     * permission results are forwarded only after a null check.
     */
    private BaseSplashFragment moduleBaseFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        // This report comes before super.onCreate and without the agreement check that onResume
        // uses, so a launch is reported as foreground even before acceptance.
        AppStateTracker.onForeground(BaseApplication.fromNet);
        if (showView()) {
            // These values are stored before super.onCreate, so they are already in place when
            // fragments that the framework restores inside super.onCreate run.
            ListenerHolder.setListener(createPrivaceFragmentDialog());
        }

        ListenerHolder.setMainActivity(createMainActivity());
        ListenerHolder.setMainNormActivity(createMainNormActivity());

        super.onCreate(bundle);
        // initView and showOppoView depend on this layout: getContentViewId must name a container
        // in it, and getContentView must return a non-null view.
        setContentView(getLayoutId());
        initView();
        if (showView()) {
            showOppoView();
        }
    }

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * 获取内容View
     */
    protected abstract View getContentView();

    /**
     * 获取显示Fragemnt的视图
     */
    protected abstract int getContentViewId();

    /**
     * 获取自定义布局
     */
    protected abstract int getLayoutId();

    protected abstract boolean showView();

    /**
     * 展示oppo的视图
     */
    private void showOppoView() {
        moduleBaseFragment = new SplashWelcomeCheckFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(getContentViewId(), moduleBaseFragment, ByteStringDecoder.decode(new byte[]{},new byte[]{}));
        // commitAllowingStateLoss lets the add go through even after state has been saved. The
        // cost is that the transaction is lost if the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
        // The container becomes visible only here, so the layout can keep it hidden until the
        // fragment has been added.
        getContentView().setVisibility(View.VISIBLE);
    }

    protected abstract ScreenEventListener createPrivaceFragmentDialog();

    protected abstract Class<? extends AppCompatActivity> createMainActivity();

    protected abstract Class<? extends AppCompatActivity> createMainNormActivity();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (moduleBaseFragment != null) {
            moduleBaseFragment.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Whatever listener ListenerHolder holds, including one set elsewhere, is destroyed and
        // cleared so that it does not outlive this activity.
        if (ListenerHolder.getListener() != null) {
            ListenerHolder.getListener().destory();
            ListenerHolder.setListener(null);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (BaseApplication.Companion.isAgreementAccepted()) {
            // A 10 000 ms value is passed with the background report. Both lifecycle reports are
            // skipped until the agreement is accepted.
            AppStateTracker.onBackground(BaseApplication.fromNet, 10 * 1000L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.Companion.isAgreementAccepted()) {
            AppStateTracker.onForeground(BaseApplication.fromNet);
        }
    }
}
