/*
 * Calls ThrottleManager.shouldProceed and ActionTimer directly, with MMKV as the store that
 * ActionTimer reads its saved times from. tearDown turns AppConfigState.featureEnabled back on
 * after each test, because one test switches it off.
 */
package com.valmelor.android.wifimaster.router

import com.tencent.mmkv.MMKV
import com.valmelor.android.common.config.AppConfigState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ThrottleManager / ActionTimer rules. */
@RunWith(RobolectricTestRunner::class)
class ThrottleRulesTest {
    private val throttle = ThrottleManager.getInstance()

    @After
    fun tearDown() {
        AppConfigState.featureEnabled = true
    }

    @Test
    fun emptyName_neverProceeds() {
        assertFalse(throttle.shouldProceed(""))
        assertFalse(throttle.shouldProceed(null))
    }

    @Test
    fun featureOff_stopsEveryKey_otherKeysAlwaysProceedWhenOn() {
        AppConfigState.featureEnabled = false
        // With the switch off, a key that was never saved is still refused.
        assertFalse(throttle.shouldProceed("screen_on"))
        AppConfigState.featureEnabled = true
        assertTrue(throttle.shouldProceed("screen_on"))
        throttle.saveTimestamp("screen_on")
        // only the one (hidden) key is throttled; any other key proceeds again at once
        assertTrue(throttle.shouldProceed("screen_on"))
    }

    @Test
    fun isExpired_onlyAfterTheWait() {
        assertFalse(ActionTimer.isExpired(""))
        ActionTimer.saveTime("tip")
        assertFalse(ActionTimer.isExpired("tip"))
        // the stored key is the hidden prefix (empty here) plus the name
        val waited = (ActionTimer.WAIT_MINUTES + 1) * 60_000L
        // Backdates the saved time by one minute more than the wait, so the check does not sit on
        // the exact boundary, where timing could flip the result.
        MMKV.defaultMMKV().encode("tip", System.currentTimeMillis() - waited)
        assertTrue(ActionTimer.isExpired("tip"))
    }
}
