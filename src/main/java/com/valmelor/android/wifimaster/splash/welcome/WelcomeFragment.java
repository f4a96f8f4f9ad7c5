/*
 * Welcome screen that inflates its layout, logs an event through AdApi and then loads the splash
 * ad once permissions allow. Below Android M it loads at once. Otherwise it loads immediately only
 * when PermissionUtils.requestAllPermissions returns true, and otherwise waits for
 * onPermissionsResult, whose base path calls onProceed and so loadSplashAd. The loader's finisher
 * calls onAdComplete, which hands off to navigateToTarget.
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

import com.valmelor.android.ad_api.AdApi;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.layoutbinding.WelcomeFragmentBinding;
import com.valmelor.android.wifimaster.utils.PermissionUtils;

public class WelcomeFragment extends BaseSplashFragment {

    private static final String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set in onCreateView; loadSplashAd reads binding.root, so loading must not start before the
     * view is inflated.
     */
    private WelcomeFragmentBinding binding;

    private void checkPermissionAndLoad() {
        // 6.0 以下无需运行时权限
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadSplashAd();
        } else if(PermissionUtils.requestAllPermissions(getActivity())) {
            loadSplashAd();
        }
    }

    @Override
    public void onPermissionsResult(
        int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
        @NonNull View view, @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        AdApi.onEvent(
            getActivity(),
            ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
            ByteStringDecoder.decode(new byte[]{}, new byte[]{})
        );
        checkPermissionAndLoad();
    }

    public void onAdComplete() {
        navigateToTarget();
    }

    @Override
    public void navigateToTarget() {
        super.navigateToTarget();
    }

    @Override
    public void onProceed() {
        loadSplashAd();
    }

    public void loadSplashAd() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        SplashAdLoader loader = new SplashAdLoader();
        // If the fragment is detached, getActivity() is null, so the loader calls the finisher at
        // once and navigation falls back to starting the main activity in a new task.
        loader.loadSplashAd((AppCompatActivity) getActivity(), binding.root, () -> onAdComplete());
    }
}
