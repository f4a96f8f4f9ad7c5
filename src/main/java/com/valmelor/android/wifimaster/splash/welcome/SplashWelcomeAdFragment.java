/*
 * Runs the welcome screen. It inflates the shared welcome layout and, once the view exists, either
 * shows an agreement dialog (when the preferences still ask for one) or calls onWelcomeDone
 * directly. Confirming the dialog initialises the core and ad SDKs, dismisses the dialog and
 * records acceptance before calling onWelcomeDone, while cancelling finishes the host activity.
 * showAd checks the configured ad list and either loads a splash ad into the layout root or falls
 * through to navigateToTarget by way of enterMain. directEnter keeps the choice last passed to
 * proceed, so onProceed can resume the same branch after the permission step.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.dialog.AgreementDialog;
import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.layoutbinding.WelcomeFragmentBinding;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.common.PrefsManager;
import com.valmelor.android.listener.ListenerHolder;
import com.valmelor.android.wifimaster.config.SdkInitializer;
import com.valmelor.android.wifimaster.utils.PermissionUtils;

/**
 * 欢迎页
 */
public class SplashWelcomeAdFragment extends BaseSplashFragment {

    private WelcomeFragmentBinding binding;
    private AgreementDialog adDialog;
    private static final String welcomeKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts as true, so calling onProceed before any proceed call navigates to the target instead
     * of showing an ad.
     */
    private boolean directEnter = true;

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While an agreement is pending, onWelcomeDone runs only from the dialog's onConfirm.
        // Otherwise it runs at the end of this method.
        if (PrefsManager.getInstance().needShowAgreement()) {
            // 需要时先弹出协议对话框
            adDialog = ListenerHolder.getAgreementDialog();
            if (adDialog == null) {
                // 获取不到协议对话框，直接跳转
                navigateToTarget();
                // Returning here keeps onWelcomeDone from also running after the navigation.
                return;
            }

            adDialog.mShow(getChildFragmentManager(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), new AgreementDialog.Callback() {

                @Override
                public void onCancel() {
                    // The fragment may already be detached when the user cancels, so the activity
                    // is only finished if it is still there.
                    if (getActivity() != null)
                        getActivity().finish();
                }

                @Override
                public void onConfirm() {
                    // 初始化核心 SDK
                    SdkInitializer.initCoreSdk(AppContext.get());
                    // 进行广告初始化
                    SdkInitializer.initAdSdk(AppContext.get());
                    // The SDKs are initialised before the dialog is dismissed and acceptance is
                    // saved. onWelcomeDone comes last, so anything it starts sees initialised
                    // SDKs.
                    adDialog.diss();
                    PrefsManager.getInstance().setAgreementAccepted();
                    onWelcomeDone();
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
            // Stops the direct onWelcomeDone call below, because the dialog's callback takes over
            // the flow.
            return;
        }
        onWelcomeDone();
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void enterMain() {
        // 直接进入主页
        navigateToTarget();
    }

    @Override
    public void navigateToTarget() {
        super.navigateToTarget();
    }

    public void onWelcomeDone() {
    }


    // 发起权限申请流程
    private void proceed(boolean enter) {
        directEnter = enter;
        // Below API 23 there are no runtime permissions, so the branch runs at once. On newer
        // versions it runs only if requestAllPermissions returns true. Otherwise the stored
        // directEnter waits for onProceed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dispatch(enter);
        } else {
            if (PermissionUtils.requestAllPermissions(getActivity())) {
                dispatch(enter);
            }
        }
    }

    // 按上次的选择继续流程
    @Override
    public void onProceed() {
        // Resumes with the choice saved by proceed, or with true if proceed never ran.
        dispatch(directEnter);
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private void dispatch(boolean enter) {
        if (enter) {
            navigateToTarget();
        } else {
            showAd();
        }
    }


    //显示广告
    public void showAd() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // A null or empty ad list, or any exception while reading the config, sends the user
            // to the main screen, so the splash never waits on a missing ad.
            if (NAdConfig.getInstance().getAdList() == null || NAdConfig.getInstance().getAdList().size() == 0) {
                enterMain();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            enterMain();
            return;
        }

        // binding is set in onCreateView, and the host activity must be an AppCompatActivity for
        // the cast. When the loader calls exit, the user leaves for the main screen.
        SplashAdLoader splashAdLoader = new SplashAdLoader();
        splashAdLoader.loadSplashAd((AppCompatActivity) getActivity(), binding.root, new SplashAdLoader.SplashListener() {
            @Override
            public void exit() {
                // 处理退出逻辑
                enterMain();
            }
        });
    }
}
