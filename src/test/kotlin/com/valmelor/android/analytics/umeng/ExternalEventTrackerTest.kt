/*
 * Records both outside-request events with an empty route value, then reads them back from
 * ShadowLog's MobclickAgent messages. The success event is expected to omit the route key, while
 * the plain request event keeps it with an empty value.
 */
package com.valmelor.android.analytics.umeng

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ExternalEventTrackerTest {
    private fun event(name: String) =
        ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }.single { it.startsWith("event $name {") }

    @Test
    fun emptyRouteFrom_leftOutOfSuccessOnly() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ExternalEventTracker.onOutsideRequestSuccess(context, "")
        ExternalEventTracker.onOutsideRequest(context, "")

        val success = event("outside_request_success")
        assertFalse(success.contains(EventParamKeys.ROUTE_FROM))
        assertTrue(success.contains(EventParamKeys.PHONE_MODEL + "="))
        assertTrue(event("outside_request").contains(EventParamKeys.ROUTE_FROM + "="))
    }
}
