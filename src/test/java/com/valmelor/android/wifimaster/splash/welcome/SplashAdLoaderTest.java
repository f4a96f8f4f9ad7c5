package com.valmelor.android.wifimaster.splash.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;
import com.valmelor.android.ad_api.test.AdTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {

    @Test
    public void firstLaunchTakesPanglePathThenScopePath_finishingEachTime() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        int[] finished = {0};
        SplashAdLoader loader = new SplashAdLoader();

        assertTrue(SplashAdLoader.isAgreed());
        loader.loadSplashAd(activity, container, () -> finished[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        // Pangle answers with an error: the splash ends, the flag is flipped
        assertEquals(1, finished[0]);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertFalse(SplashAdLoader.isAgreed());

        loader.loadSplashAd(activity, container, () -> finished[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        // the ad scope completes without an ad: the splash ends again
        assertEquals(2, finished[0]);
        assertEquals(0, container.getChildCount());
    }
}
