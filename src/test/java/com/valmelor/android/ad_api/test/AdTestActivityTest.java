package com.valmelor.android.ad_api.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.valmelor.android.ad_api.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class AdTestActivityTest {

    @Test
    public void everyLoadButtonEndsWithNoAdShown() throws Exception {
        AdTestActivity activity = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        int[] buttons = {R.id.btn_load_ad, R.id.btn_load_ad_chain, R.id.btn_load, R.id.btn_load_interstitial,
                R.id.btn_load_splash, R.id.btn_load_reward_video, R.id.btn_load_full_screen, R.id.btn_load_native};
        for (int id : buttons) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the chained load ran both loads to their answer: its subscription is done
        java.lang.reflect.Field field = AdTestActivity.class.getDeclaredField("adSubscription");
        field.setAccessible(true);
        assertTrue(((Disposable) field.get(activity)).isDisposed());

        FrameLayout container = activity.findViewById(R.id.ad_contenaer);
        assertEquals(0, container.getChildCount());
        assertFalse(activity.isFinishing());
    }
}
