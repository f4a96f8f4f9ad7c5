/*
 * Tests three startup pieces on their own. AppConfigStore.applyConfig merges a partial backend
 * answer into the values already held. TipsSettingActivity finishes on its first touch, and
 * WallpaperDialogHelper shows a FingerTipsDialog that either button closes.
 */
package com.valmelor.android.wifimaster.utils

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.valmelor.android.base_api_keep.R
import com.valmelor.android.base_api_net.base_api_bean.ConfigBean
import com.valmelor.android.wifimaster.TipsSettingActivity
import com.valmelor.android.wifimaster.wallpager.WallpaperDialogHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartupUtilsTest {

    @Test
    fun applyConfig_keepsDefaultsForMissingTurnTimes() {
        // Sets known starting values, since AppConfigStore is shared across tests and earlier code
        // may already have changed it.
        AppConfigStore.turnOneTime = 5L; AppConfigStore.turnTwoTime = 10L; AppConfigStore.turnThreeTime = 20L
        AppConfigStore.adLock = "lock-a"
        val json = """{"config":{"keepalive":false,"dialog":true,"ad_lock":"","timerTurn":{"turn_two_time":15}}}"""
        AppConfigStore.applyConfig(Gson().fromJson(json, ConfigBean::class.java))

        // Only turn_two_time was sent, so 5, 10, 20 becomes 5, 15, 20: missing turn times keep
        // their current values.
        assertEquals(listOf(5L, 15L, 20L), listOf(AppConfigStore.turnOneTime, AppConfigStore.turnTwoTime, AppConfigStore.turnThreeTime))
        assertFalse(AppConfigStore.keepAlive)
        assertTrue(AppConfigStore.dialogEnabled)
        // The empty ad_lock in the answer leaves the earlier lock-a in place.
        assertEquals("lock-a", AppConfigStore.adLock)
        // an answer without a config changes nothing
        AppConfigStore.applyConfig(Gson().fromJson("""{"code":0}""", ConfigBean::class.java))
        assertEquals(15L, AppConfigStore.turnTwoTime)
    }

    @Test
    fun tipsSettingActivity_finishesOnTouch() {
        val activity = Robolectric.buildActivity(TipsSettingActivity::class.java).setup().get()
        val layout = activity.findViewById<View>(R.id.tips_layout)
        // A lone ACTION_DOWN at (10, 10), with no matching up event, is enough to finish the
        // activity.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wallpaperHelper_showsFingerTips_whoseButtonsDismissIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each pass opens a new dialog, so each button is tested on a fresh one.
        for (button in listOf(R.id.to_commit, R.id.to_cancel)) {
            WallpaperDialogHelper().display(activity)
            // The cast fails if the latest dialog is of another type.
            val dialog = ShadowDialog.getLatestDialog() as FingerTipsDialog
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
        }
    }
}
