/*
 * Builds activities through Robolectric's full create-to-resume setup and looks for the tipView
 * that AdTipLifecycleCallbacks puts in the window. It covers three cases: no pending tip, a plain
 * activity, and a repeated ad activity.
 */
package com.valmelor.android.wifimaster.receiver

import android.app.Activity
import android.widget.TextView
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.valmelor.android.base_api_keep.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** BaseApplication registers AdTipLifecycleCallbacks: a pending tip goes over the next ad activity only. */
@RunWith(RobolectricTestRunner::class)
class AdTipLifecycleCallbacksTest {

    private fun tipOver(cls: Class<out Activity>): TextView? =
        Robolectric.buildActivity(cls).setup().get().window.decorView.findViewById(R.id.tipView)

    @Test
    fun tipShowsOverAnAdActivity_onlyWhenPending() {
        assertNull(tipOver(Stub_Standard_Portrait_Activity::class.java))

        AdTipLifecycleCallbacks.setPendingTip("下载中，请稍候")
        // A plain Activity gets no tip and leaves the pending one in place, as the next check
        // shows.
        assertNull(tipOver(Activity::class.java))
        assertEquals("下载中，请稍候", tipOver(Stub_Standard_Portrait_Activity::class.java)!!.text.toString())
        // shown once: the next ad activity gets no tip
        assertNull(tipOver(Stub_Standard_Portrait_Activity::class.java))
    }
}
