/*
 * Runs the welcome screen that, after the optional agreement dialog, fetches a strategy config and
 * decides how much SDK setup to do before the splash ad. loadAd picks a source string, which is
 * replaced for check results 102 to 104, and hands it to StrategyManager.fetchConfig. The callback
 * then chooses one of three modes: full mode initialises the core and ad SDKs, core mode the core
 * SDK only, and base mode the base SDK. Each mode then runs checkAndShowAd and uploads net info,
 * while a failed fetch navigates straight on. checkAndShowAd shows the splash ad only when an ad
 * flag is enabled. showAd reports counts on each branch and falls back to navigateToTarget when
 * the ad list is empty or unreadable, or when the ad exits.
 */
package com.valmelor.android.wifimaster.splash.welcome;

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
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.layoutbinding.WelcomeFragmentBinding;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.common.NetInfoUploader;
import com.valmelor.android.common.PrefsManager;
import com.valmelor.android.listener.ListenerHolder;
import com.valmelor.android.analytics.umeng.EventReporter;
import com.valmelor.android.wifimaster.config.SdkInitializer;
import com.valmelor.android.wifimaster.config.StrategyManager;
import com.service.android.utils.CheckUtils;

/**
 * 欢迎页
 */
public class SplashWelcomeCheckFragment extends BaseSplashFragment {

    private WelcomeFragmentBinding binding;
    private AgreementDialog adDialog;
    private static final String welcomeKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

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
        // With an agreement pending, loadAd runs only from onConfirm. Otherwise it runs directly
        // at the end of this method, with its own source argument.
        if (PrefsManager.getInstance().needShowAgreement()) {
            // 需要时先弹出协议对话框
            adDialog = ListenerHolder.getAgreementDialog();
            // Without a dialog, the flow navigates without fetching the strategy config or
            // initialising any SDK.
            if (adDialog == null) {
                // 获取不到协议对话框，直接跳转
                navigateToTarget();
                return;
            }

            adDialog.mShow(getChildFragmentManager(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), new AgreementDialog.Callback() {

                @Override
                public void onCancel() {
                    if (getActivity() != null)
                        getActivity().finish();
                }

                @Override
                public void onConfirm() {
                    // A count is reported first. Then the dialog is dismissed and acceptance is
                    // stored, and only after that does the config fetch start.
                    EventReporter.reportCount(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    adDialog.diss();
                    PrefsManager.getInstance().setAgreementAccepted();
                    loadAd(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            return;
        }
        loadAd(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadAd(String from) {
        // Only results 102, 103 and 104 replace the from argument; any other result keeps the
        // caller's value. For example, a result of 103 sets from to the 103 string, whichever path
        // called loadAd.
        switch (CheckUtils.check(AppContext.get())){
            case 102:
                from = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 103:
                from = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 104:
                from = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // A new StrategyManager is created on every call. Exactly one of the four callback methods
        // decides what follows.
        StrategyManager strategyManager = new StrategyManager();
        strategyManager.fetchConfig(from, new StrategyManager.StrategyCallback() {
            @Override
            public void onFullMode() {
                // 初始化核心 SDK
                SdkInitializer.initCoreSdk(AppContext.get());
                // In full mode the core SDK is initialised before the ad SDK. Whether an ad is
                // actually shown is still decided by the flags in checkAndShowAd.
                SdkInitializer.initAdSdk(AppContext.get());

                // 进行广告加载或显示
                startFlow();
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                // Net info is uploaded after the ad flow starts, in each of the three success
                // modes but not when the fetch fails.
                uploadNetInfo();
            }

            @Override
            public void onCoreMode() {
                // 初始化核心 SDK
                SdkInitializer.initCoreSdk(AppContext.get());
                // 进行广告加载或显示
                startFlow();
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                uploadNetInfo();
            }

            @Override
            public void onBaseMode() {
                // 初始化基础 SDK
                SdkInitializer.initBaseSdk(AppContext.get());
                // 进行广告加载或显示
                retryFlow();
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                uploadNetInfo();
            }

            @Override
            public void onFailed() {
                // On a failed fetch, no SDK is initialised and no ad is attempted; the user goes
                // straight to the target.
                navigateToTarget();
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    private void uploadNetInfo() {
        // The upload happens only when the application flag allows it, and it sends
        // BaseApplication.fromNet.
        if (BaseApplication.Companion.shouldUploadNetInfo()) {
            NetInfoUploader.upload(BaseApplication.fromNet);
        }
    }

    private void startFlow() {
        // startFlow and retryFlow both just call checkAndShowAd. The difference between modes lies
        // only in the SDK setup done before them.
        checkAndShowAd();
    }

    private void retryFlow() {
        checkAndShowAd();
    }


    public void checkAndShowAd() {
        // Either the general ad flag or the splash-specific flag is enough to show an ad. With
        // both false, the user goes straight to the target.
        if (StrategyManager.isAdEnabled() || StrategyManager.isSplashAdEnabled()) {
            // 展示广告
            showAd();
        } else {
            // 进入主界面
            navigateToTarget();
        }
    }

    @Override
    public void navigateToTarget() {
        super.navigateToTarget();
    }

    //显示广告
    public void showAd() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // Up to three counts are reported per call: one on entry, then one for whichever branch is
        // taken (empty list, exception, or loading).
        EventReporter.reportCount(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // A null or empty ad list navigates first and reports afterwards. The exception branch
            // below reports before navigating.
            if (NAdConfig.getInstance().getAdList() == null || NAdConfig.getInstance().getAdList().size() == 0) {
                navigateToTarget();
                EventReporter.reportCount(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventReporter.reportCount(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            navigateToTarget();
            return;
        }
        EventReporter.reportCount(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        SplashAdLoader splashAdLoader = new SplashAdLoader();
        // This requires that onCreateView has set binding and that the host is an
        // AppCompatActivity. The loader's exit callback finishes by navigating.
        splashAdLoader.loadSplashAd((AppCompatActivity) getActivity(), binding.root, new SplashAdLoader.SplashListener() {
            @Override
            public void exit() {
                navigateToTarget();
            }
        });
    }

    @Override
    public void onProceed() {
        // onProceed runs checkAndShowAd again, so the ad flags are read afresh rather than taken
        // from an earlier decision.
        checkAndShowAd();
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
