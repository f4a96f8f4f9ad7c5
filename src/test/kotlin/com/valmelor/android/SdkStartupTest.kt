/*
 * Boots the SDKs with SdkBootstrap.initSdks on a fresh Robolectric Application before every test.
 * Each test then checks what that left behind: the receivers the Application holds, the AdTimer
 * tick, the config values from the stub backend, and the timestamps that broadcasts leave in
 * PrefsManager. Timer turns and broadcasts run only when the main looper is idled, so each check
 * drives the looper first. The broadcast test flips the shared AppConfigState.featureEnabled
 * switch, and tearDown turns it back on for later tests.
 */
package com.valmelor.android

import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.valmelor.android.base_api_net.base_api_bean.ConfigBean
import com.valmelor.android.common.PrefsManager
import com.valmelor.android.common.config.AppConfigState
import com.valmelor.android.wifimaster.live.TimeReceiver
import com.valmelor.android.wifimaster.receiver.AdTimer
import com.valmelor.android.wifimaster.receiver.BatteryReceiver
import com.valmelor.android.wifimaster.receiver.LiveActionReceiver
import com.valmelor.android.wifimaster.receiver.PackageStateReceiver
import com.valmelor.android.wifimaster.receiver.ReceiverRegistrar
import com.valmelor.android.wifimaster.utils.AppConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** SdkBootstrap.initSdks → receivers, timers and the backend's config; a broadcast or tick → AppConfig → ThrottleManager. */
@RunWith(RobolectricTestRunner::class)
class SdkStartupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Comes ahead of initSdks because the second test later looks on this same shared server
        // for the startup config request that initSdks sends.
        StubServer.shared()
        // registerAll runs once per process; each test has a fresh Application
        ReceiverRegistrar::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        SdkBootstrap.initSdks(app)
    }

    @After
    fun tearDown() {
        AppConfigState.featureEnabled = true
    }

    /**
     * -1 is the default for a missing key, so a positive result means the event was recorded and
     * -1 means it was not.
     */
    private fun stored(event: String) = PrefsManager.getInstance().getLong(event, -1)

    @Test
    fun initSdks_registersTheReceiversAndStartsTheTimers() {
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass }
        for (cls in listOf(LiveActionReceiver::class.java, HomeKeyReceiver::class.java, BatteryReceiver::class.java,
                PackageStateReceiver::class.java, TimeReceiver::class.java)) {
            assertTrue("$cls registered", cls in receivers)
        }
        // AdTimer: the first turn (5 minutes by default) hands its tick to AppConfig
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(stored(AdTimer.TICK_EVENT) > 0)
    }

    @Test
    fun initSdks_appliesTheStartupConfigFromTheBackend() {
        // Parses the stub server's data file with the same ConfigBean type, so the expected values
        // are whatever that file holds rather than fixed numbers.
        val file = Gson().fromJson(File("stubs/stubserver/data/app_config.json").readText(), ConfigBean::class.java).config
        val expected = listOf(file.keepalive, file.dialog, file.ad_lock,
                file.timerTurn.turn_one_time, file.timerTurn.turn_two_time, file.timerTurn.turn_three_time)
        fun held() = listOf(AppConfigStore.keepAlive, AppConfigStore.dialogEnabled, AppConfigStore.adLock,
                AppConfigStore.turnOneTime, AppConfigStore.turnTwoTime, AppConfigStore.turnThreeTime)
        // await gives the request's parameters, or null after 10 seconds; the !! turns a missing
        // request into a failure here, before any polling starts.
        assertEquals(AppConfigState.channel, StubServer.shared().await(CommonInitializer.PATH, 10_000)!!["channel"])
        val end = System.currentTimeMillis() + 10_000
        // The answer is applied asynchronously, so held() is re-read every 20 ms for up to 10
        // seconds (about 500 tries); the assertion below then reports the last values seen.
        while (held() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, held())
    }

    @Test
    fun screenAndBatteryBroadcasts_reachAppConfig_whichFollowsTheThrottle() {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        // The broadcasts wait on the paused main looper, and idle() delivers both before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stored(Intent.ACTION_SCREEN_ON) > 0)
        // The home-key close-system-dialogs broadcast is recorded under its reason, homekey, and
        // not under the action.
        assertTrue(stored("homekey") > 0)

        AppConfigState.featureEnabled = false
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1L, stored(Intent.ACTION_POWER_CONNECTED))

        AppConfigState.featureEnabled = true
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stored(Intent.ACTION_POWER_CONNECTED) > 0)
    }
}
