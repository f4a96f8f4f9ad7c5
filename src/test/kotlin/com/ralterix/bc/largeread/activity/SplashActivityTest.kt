/*
 * Follows the launcher start through SplashActivity. On a first run a DialogFragment under
 * SplashActivity.AGREEMENT_TAG offers a privacy link, agree and disagree. Agreeing clears
 * PrefsManager's agreement flag, initialises UMConfigure, finishes the splash and starts
 * ToolsMainActivity. Disagreeing finishes it with nothing started, and an accepted earlier run
 * skips the dialog entirely.
 */
package com.ralterix.bc.largeread.activity

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.ralterix.bc.PolicyActivity
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.fragment.MyFragment
import com.umeng.commonsdk.UMConfigure
import com.valmelor.android.common.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The launcher start: splash → agreement on first run → SDKs and home screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * This application resolves the launcher intent, and its shadow records every activity started
     * during a test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // NetManager reads backend.base.url once: point it at the local stub before any SDK start
        StubServer.shared()
    }

    private fun launch(): SplashActivity {
        // The intent comes from the manifest, so the assertion also proves SplashActivity is the
        // launcher entry.
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Idling commits the dialog fragment's transaction so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns null when no fragment was added under the tag, which the later-run test relies on.
     */
    private fun agreementDialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag(SplashActivity.AGREEMENT_TAG) as DialogFragment?

    @Test
    fun firstRun_agree_startsSdksAndBringsUpHome() {
        val splash = launch()
        val dialog = agreementDialog(splash)!!.requireDialog()

        // The first protocol link starts PolicyActivity with MyFragment.PRIVACY_URL in the
        // "CONTENT" extra.
        dialog.findViewById<android.view.View>(R.id.protocol_url_1).performClick()
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(PolicyActivity::class.java.name, policy.component!!.className)
        assertEquals(MyFragment.PRIVACY_URL, policy.getStringExtra("CONTENT"))

        dialog.findViewById<android.view.View>(R.id.agreen).performClick()
        // Idling lets the work posted after the agree click run before the results are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(PrefsManager.getInstance().needShowAgreement())
        assertTrue(UMConfigure.isInit)
        assertTrue(splash.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ToolsMainActivity::class.java.name, next.component!!.className)
        // Building home from the captured intent shows it starts without finishing itself.
        val home = Robolectric.buildActivity(ToolsMainActivity::class.java, next).setup().get()
        assertFalse(home.isFinishing)
    }

    @Test
    fun firstRun_disagree_closesTheApp() {
        val splash = launch()
        // No idle is needed: the finish and the untouched agreement flag are checked right after
        // the click.
        agreementDialog(splash)!!.requireDialog().findViewById<android.view.View>(R.id.not_agreen).performClick()

        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(PrefsManager.getInstance().needShowAgreement())
    }

    @Test
    fun laterRun_skipsTheDialog() {
        // Acceptance is stored before launch so the splash starts in the accepted state.
        PrefsManager.getInstance().setAgreementAccepted()
        val splash = launch()

        // No dialog fragment exists, yet the splash still finishes and starts home.
        assertNull(agreementDialog(splash))
        assertTrue(splash.isFinishing)
        assertEquals(ToolsMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
