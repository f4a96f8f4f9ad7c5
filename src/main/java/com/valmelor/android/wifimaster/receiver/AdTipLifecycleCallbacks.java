/*
 * Shows a one-time tip banner on top of the two ad SDK activity types checked in
 * onActivityCreated. Other code stores the text with setPendingTip. The next matching activity to
 * be created inflates the ad_tip layout, fills it with that text, clears the stored value and adds
 * the view to the window's decor view. The text lives in one static field, so a second
 * setPendingTip before any ad activity opens replaces the first. The class does nothing until it
 * is registered as the application's activity lifecycle callbacks.
 */
package com.valmelor.android.wifimaster.receiver;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.valmelor.android.ad_api.utils.DensityUtils;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.common.AppContext;

public class AdTipLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = ByteStringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TIP_TEXT_1 = ByteStringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TIP_TEXT_2 = ByteStringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TIP_TEXT_3 = ByteStringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TIP_TEXT_4 = ByteStringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TIP_TEXT_5 = ByteStringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TIP_TEXT_6 = ByteStringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * This is shared by all instances. An empty string means there is no tip, and
     * TextUtils.isEmpty also treats a null from setPendingTip the same way.
     */
    private static String pendingTipText = "";

    private static void clearPendingTip() {
        pendingTipText = "";
    }

    public static void setPendingTip(String text) {
        pendingTipText = text;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only these two ad activity classes get the tip; every other activity passes through
        // untouched.
        if (activity instanceof Stub_Standard_Portrait_Activity || activity instanceof FeedDownloadActivity) {
            //穿山甲或快手的广告页面
            if (TextUtils.isEmpty(pendingTipText)) {
                ByteStringDecoder.decode(new byte[]{},new byte[]{});
                return;
            }
            // The method returns before the text is cleared, so a finishing activity keeps the tip
            // pending for the next ad activity.
            if (activity.isFinishing()) {
                ByteStringDecoder.decode(new byte[]{},new byte[]{});
                return;
            }
            View toastView = LayoutInflater.from(activity).inflate(R.layout.ad_tip, null);
            TextView tipView = toastView.findViewById(R.id.tipView);
            tipView.setText(pendingTipText);
            // The text is cleared before the window checks below. If the window or decor view is
            // missing, the tip is dropped rather than kept for a later activity.
            clearPendingTip();

            Window window = activity.getWindow();
            if (window == null) return;
            View decorView = window.getDecorView();
            if (decorView == null) return;
            // The banner is wrap-content with a 103 dp top margin, and DensityUtils.dp2px converts
            // the margin to pixels. For example, on a 3x-density screen the margin is about 309
            // px. The decor view is cast to ViewGroup so the banner can be laid over the
            // activity's content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            params.setMargins(0, DensityUtils.dp2px(AppContext.getContext(), 103.0F), 0, 0);

            ((ViewGroup) decorView).addView(toastView, params);
        }

    }

    /**
     * The remaining callbacks are empty, and the banner is never removed, so it stays for the life
     * of the activity's window.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
