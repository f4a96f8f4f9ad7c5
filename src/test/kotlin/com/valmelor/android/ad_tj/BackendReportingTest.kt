/*
 * Fires the ad, dialog and count reporting calls and checks two outputs. The first is the request
 * parameters that the shared StubServer records per path. The second is the Umeng events that
 * Robolectric's ShadowLog captures under the MobclickAgent tag. setUp clears the server's records
 * so that await sees only this test's requests, and tearDown calls StubServer.shared() after every
 * test, including the one that stops the server.
 */
package com.valmelor.android.ad_tj

import com.valmelor.android.analytics.umeng.EventReporter
import com.valmelor.android.base_api.otj.OTJ
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** ADTJ, OTJ and EventReporter.reportCount against the stub backend (backend.base.url). */
@RunWith(RobolectricTestRunner::class)
class BackendReportingTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.shared()
        server.clear()
    }

    @After
    fun tearDown() {
        StubServer.shared()
    }

    /**
     * Each reported event is one log message of the form "event <name> {params}", and the checks
     * below match these by prefix.
     */
    private fun umengEvents() = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }

    @Test
    fun adRequestAndShow_reachEventAd_andRecordUmengEvents() {
        ADTJ.onAdReq("req-1", "splash_page", null)
        val req = server.await("event/ad", 5000)
        assertNotNull(req)
        // ad_time is a timestamp that differs on every run, so it is removed before the exact map
        // compare and only checked to be positive.
        assertEquals(mapOf("event" to "ad_request", "page" to "splash_page", "uuid" to "req-1"), req!! - "ad_time")
        assertTrue(req["ad_time"]!!.toLong() > 0)

        // Clears the ad_request record so that the next await on event/ad returns the show request
        // and not the earlier one.
        server.clear()
        ADTJ.onAdShow("show-1", "splash_page", NATAdInfo("", "code-9", "", 0))
        val show = server.await("event/ad", 5000)!!
        assertEquals("ad_show", show["event"])
        assertEquals("show-1", show["uuid"])
        // The NATAdInfo goes up serialized in info, so its code id appears there in quotes.
        assertTrue(show["info"]!!.contains("\"code-9\""))

        // Both answers are successes, so none is forwarded to Umeng as tj_ad_server_error.
        Thread.sleep(1500)
        val events = umengEvents()
        assertTrue(events.none { it.startsWith("event tj_ad_server_error") })
        assertTrue(events.any { it.startsWith("event ad_request {page_name=splash_page}") })
        assertTrue(events.any { it.startsWith("event ad_show {page_name=splash_page}") })
    }

    @Test
    fun dialogClick_andCount_reachTheirPaths() {
        OTJ.onClick("lock", "u-1", OTJ.CLICK_LOCKNEWS)
        assertEquals(mapOf("key_type" to "lock", "uuid" to "u-1", "req_type" to "click:click_locknews"),
            server.await("event/dialog", 5000))

        EventReporter.reportCount("agree")
        val count = server.await("version/count", 5000)!!
        // Compared as a list, so the parameters must come in exactly this order, with no extras.
        assertEquals(listOf("channel", "key", "uuid"), count.keys.toList())
        assertEquals("official", count["channel"])
        assertEquals("agree", count["key"])
        assertTrue(count["uuid"]!!.isNotEmpty())
        // The uuid is kept for the install.
        server.clear()
        EventReporter.reportCount("agree")
        assertEquals(count["uuid"], server.await("version/count", 5000)!!["uuid"])
    }

    @Test
    fun serverDown_callsFailQuietly() {
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Background reporting threads that throw end up in this handler; the list is locked
        // because several threads may add to it at once.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        server.stop()
        try {
            ADTJ.onAdReq("req-2", "splash_page", null)
            ADTJ.onAdShow("show-2", "splash_page", null)
            OTJ.onShow("lock", "u-2", "t")
            EventReporter.reportCount("agree")
            Thread.sleep(1500)
        } finally {
            // Restored in finally so that a failing call cannot leave the collecting handler
            // installed for later tests.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // Comparing with an empty list makes a failure print the exceptions that were collected.
        assertEquals(emptyList<Throwable>(), crashes)
        // No answer came, so nothing is forwarded; the Umeng events themselves are still recorded.
        assertTrue(umengEvents().none { it.startsWith("event tj_ad_server_error") })
        assertTrue(umengEvents().any { it.startsWith("event ad_show {page_name=splash_page}") })
    }
}
