package com.valmelor.android.ad_api.tracking;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewTrackerTest {

    @Test
    public void reportEventLogsOnlyForTaggedContainer() {
        FrameLayout tagged = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout untagged = new FrameLayout(RuntimeEnvironment.getApplication());
        AdViewTracker.setAdTag(tagged, AdViewTracker.requestEvent);
        ShadowLog.clear();

        AdViewTracker.reportEvent(tagged, AdViewTracker.showEvent);
        AdViewTracker.reportEvent(untagged, AdViewTracker.showEvent);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MLog");
        assertEquals(1, logs.size());
        String[] parts = logs.get(0).msg.split(" ");
        assertEquals(AdViewTracker.requestEvent, parts[0]);
        assertEquals(AdViewTracker.showEvent, parts[2]);
        assertEquals(tagged.getTag(), parts[0] + ":" + parts[1]);
    }
}
