/*
 * initView chooses the path through the splash screen. When needShowAgreement returns false, it
 * goes straight to startSdkAndMain. Otherwise it shows the agreement dialog and waits: cancelling
 * finishes the activity, and confirming records acceptance before taking the same path.
 * startSdkAndMain starts both SDKs before launching the main screen, then finishes the splash.
 */
package com.ralterix.bc.largeread.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.binding.ActivitySplashBinding;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.common.PrefsManager;
import com.valmelor.android.dialog.AgreementDialog;
import com.valmelor.android.listener.ListenerHolder;
import com.valmelor.android.listener.ScreenEventListener;
import com.valmelor.android.wifimaster.config.SdkInitializer;
import com.valmelor.android.wifimaster.splash.BaseWelcomActivity;

/**
 * 启动页：首次启动先征得用户同意协议，同意后初始化 SDK 并进入主页，不同意则退出。
 */
public class SplashActivity extends BaseWelcomActivity {
    /**
     * Fragment manager tag under which the agreement dialog is shown.
     */
    static final String AGREEMENT_TAG = "agreement";

    private ActivitySplashBinding binding;

    @Override
    protected void initView() {
        // Binds the first child of android.R.id.content, so the activity_splash layout must
        // already be set as content when initView runs; getContentView later returns this
        // binding's root.
        binding = ActivitySplashBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Returning after startSdkAndMain keeps the dialog from being shown at all on this path.
        if (!PrefsManager.getInstance().needShowAgreement()) {
            startSdkAndMain();
            return;
        }
        // 与欢迎页 Fragment 相同的协议步骤
        ListenerHolder.setListener(createPrivaceFragmentDialog());
        AgreementDialog dialog = ListenerHolder.getAgreementDialog();
        // The dialog is read back from ListenerHolder after setListener, and the callback closes
        // over that instance to dismiss it.
        dialog.mShow(getSupportFragmentManager(), AGREEMENT_TAG, new AgreementDialog.Callback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                // Dismisses the dialog first, then records acceptance before any SDK is
                // initialised.
                dialog.diss();
                PrefsManager.getInstance().setAgreementAccepted();
                startSdkAndMain();
            }
        });
    }

    private void startSdkAndMain() {
        // Both SDKs are started with the application context before the main screen is launched.
        SdkInitializer.initCoreSdk(AppContext.get());
        SdkInitializer.initAdSdk(AppContext.get());
        // The target class is read from ListenerHolder. finish removes the splash, so Back from
        // the main screen does not return to it.
        startActivity(new Intent(this, ListenerHolder.getMainActivityClass()));
        finish();
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected int getContentViewId() {
        return R.id.splash_container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 欢迎页 Fragment（SplashWelcomeCheckFragment）经 BaseApiBinderMapper 填充 layout_welcom_fragment，
     * 该映射把布局根标签与一个隐藏字符串比较；隐藏字符串不解码，比较不会通过，所以不显示 Fragment，
     * 由 initView() 完成协议步骤。
     */
    @Override
    protected boolean showView() {
        return false;
    }

    @Override
    protected ScreenEventListener createPrivaceFragmentDialog() {
        return new AgreementDialog();
    }

    @Override
    protected Class<? extends AppCompatActivity> createMainActivity() {
        return ToolsMainActivity.class;
    }

    @Override
    protected Class<? extends AppCompatActivity> createMainNormActivity() {
        return ToolsMainOldActivity.class;
    }
}
