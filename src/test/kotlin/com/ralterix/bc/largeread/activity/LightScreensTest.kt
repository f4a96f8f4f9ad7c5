/*
 * Checks the full-screen light activities against a clock moved by idling the main looper.
 * WarningLightActivity swaps its top and bottom masks every 200 ms and holds them while stopped or
 * destroyed. AlarmLightActivity blinks its image every 300 ms, ScreenLightActivity sets full
 * window brightness, and MultiLightActivity turns from white to yellow on a tap. Each close button
 * finishes its activity.
 */
package com.ralterix.bc.largeread.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.ralterix.bc.largeread.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LightScreensTest {

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun warningLightAlternatesMasksAndStopsAfterClosing() {
        val controller = Robolectric.buildActivity(WarningLightActivity::class.java).setup()
        val activity = controller.get()
        val top = activity.findViewById<View>(R.id.caution_top_mask)
        val bottom = activity.findViewById<View>(R.id.caution_bottom_mask)
        // Reads both visibilities fresh on each call, the top mask first.
        fun masks() = listOf(top.visibility, bottom.visibility)

        // After 200 ms the top mask shows and the bottom one hides; the next 200 ms swaps them.
        advance(200)
        assertEquals(listOf(View.VISIBLE, View.GONE), masks())
        advance(200)
        assertEquals(listOf(View.GONE, View.VISIBLE), masks())

        // Leaving stops the blinking; coming back starts it again.
        controller.pause().stop()
        // A full second while stopped leaves the pair exactly where the last tick put it.
        advance(1_000)
        assertEquals(listOf(View.GONE, View.VISIBLE), masks())
        controller.restart().resume()
        // After resume the next 200 ms tick flips the masks again, back to the top one showing.
        advance(200)
        assertEquals(listOf(View.VISIBLE, View.GONE), masks())

        // The click only marks the activity finishing; the lifecycle is then driven to destroy,
        // and a further second leaves the masks unchanged.
        activity.findViewById<View>(R.id.layout_close).performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        advance(1_000)
        assertEquals(listOf(View.VISIBLE, View.GONE), masks())
    }

    @Test
    fun alarmImageFlashesAndCloseFinishes() {
        val activity = Robolectric.buildActivity(AlarmLightActivity::class.java).setup().get()
        val alarm = activity.findViewById<View>(R.id.img_alarm)
        assertEquals(View.VISIBLE, alarm.visibility)
        // Visible at start, invisible after 300 ms, visible again after another 300 ms.
        advance(300)
        assertEquals(View.INVISIBLE, alarm.visibility)
        advance(300)
        assertEquals(View.VISIBLE, alarm.visibility)

        activity.findViewById<View>(R.id.layout_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun screenLightIsFullBrightnessAndCloseFinishes() {
        val activity = Robolectric.buildActivity(ScreenLightActivity::class.java).setup().get()
        // 1f is the top of WindowManager.LayoutParams.screenBrightness's 0..1 range and overrides
        // the system brightness for this window.
        assertEquals(1f, activity.window.attributes.screenBrightness)

        activity.findViewById<View>(R.id.layout_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun illuminationChangesColourOnTap() {
        val activity = Robolectric.buildActivity(MultiLightActivity::class.java).setup().get()
        val light = activity.findViewById<View>(R.id.multi_light_view)
        // The cast requires the background to be a plain ColorDrawable; any other drawable fails
        // the test with ClassCastException.
        fun colour() = (light.background as ColorDrawable).color
        assertEquals(Color.WHITE, colour())
        light.performClick()
        assertEquals(Color.YELLOW, colour())

        activity.findViewById<View>(R.id.layout_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
