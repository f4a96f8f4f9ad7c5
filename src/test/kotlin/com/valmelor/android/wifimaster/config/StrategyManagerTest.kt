/*
 * Runs StrategyManager.fetchConfig against the shared StubServer while switching the mode the
 * server answers with. Whichever callback fires is turned into a string, so each case is a single
 * equality check.
 */
package com.valmelor.android.wifimaster.config

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** StrategyManager.fetchConfig against the stub backend: each mode, and onFailed when it is down. */
@RunWith(RobolectricTestRunner::class)
class StrategyManagerTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.shared()
        server.clear()
    }

    @After
    fun tearDown() {
        // Puts the server back to full mode so that later tests are not answered with a mode this
        // test left set.
        server.setConfigMode("full")
        StubServer.shared()
    }

    private fun fetch(from: String): String {
        var answer: String? = null
        StrategyManager().fetchConfig(from, object : StrategyManager.StrategyCallback {
            override fun onFullMode() { answer = "full" }
            override fun onCoreMode() { answer = "core" }
            override fun onBaseMode() { answer = "base" }
            override fun onFailed() { answer = "failed" }
        })
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds and idles the main looper on each turn, because Robolectric
        // runs nothing posted there until the looper is idled.
        while (answer == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // "no answer" differs from every callback name, so a timeout fails with a readable
        // mismatch.
        return answer ?: "no answer"
    }

    @Test
    fun eachBackendMode_reachesItsCallback() {
        for (mode in listOf("full", "core", "base")) {
            server.setConfigMode(mode)
            assertEquals(mode, fetch("splash"))
        }
        assertEquals("splash", server.received(StrategyManager.PATH).last()["from"])
    }

    @Test
    fun unknownModeOrBackendDown_fails() {
        server.setConfigMode("other")
        assertEquals("failed", fetch("splash"))
        server.stop()
        assertEquals("failed", fetch("splash"))
    }
}
