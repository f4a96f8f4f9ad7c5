/*
 * Drives FlashLightActivity's strobe on Robolectric's paused main looper and reads the torch from
 * camera 0's flash mode. Time only moves through idleFor, so each assertion lands on a timing
 * boundary. The checks cover the default 500 ms cycle, the 200 ms cycle after a slider tap, the
 * torch going off on pause/stop, and the 200 ms cycle coming back after restart.
 */
package com.ralterix.bc.largeread.activity

import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.jaygoo.widget.RangeSeekBar
import com.ralterix.bc.largeread.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlashLightActivityTest {

    /**
     * Reads camera 0's flash mode on each call; the assertions rely on it showing the mode the
     * activity set last.
     */
    private fun torch() = Camera.open(0).parameters.flashMode

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each event sits at the bar's vertical middle, with equal down and event times and no meta
     * state.
     */
    private fun RangeSeekBar.touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, height / 2f, 0))
    }

    @Test
    fun strobeBlinksAtTheSliderIntervalAndStopsOnLeaving() {
        val start = SystemClock.uptimeMillis()
        val controller = Robolectric.buildActivity(FlashLightActivity::class.java).setup()
        val on = Camera.Parameters.FLASH_MODE_TORCH
        val off = Camera.Parameters.FLASH_MODE_OFF
        // Default 500 ms, counted from onCreate (setup itself moves the clock a little)
        advance(start + 500 - SystemClock.uptimeMillis())
        assertEquals(on, torch())
        // 499 ms and then 1 ms shows the torch turns off exactly 1000 ms after start, not earlier.
        advance(499)
        assertEquals(on, torch())
        advance(1)
        assertEquals(off, torch())

        // Drag the slider to 200 ms (100..1000): the cycle restarts and then toggles every 200 ms.
        val bar = controller.get().findViewById<RangeSeekBar>(R.id.flash_progress)
        // The track spans from padding plus radius on the left to width minus right padding minus
        // radius; one ninth along it gives 100 + 900 / 9 = 200 ms on the 100..1000 range.
        val left = bar.paddingLeft + bar.progressRadius
        val x = left + (bar.width - bar.paddingRight - bar.progressRadius - left) / 9
        bar.touch(MotionEvent.ACTION_DOWN, x)
        bar.touch(MotionEvent.ACTION_UP, x)
        // Each 200 ms step after the first check flips the torch, which shows the new interval is
        // in use.
        advance(500)
        assertEquals(on, torch())
        advance(200)
        assertEquals(off, torch())
        advance(200)
        assertEquals(on, torch())

        // Pause and stop turn the torch off at once, and 5 s of idling shows no pending tick turns
        // it back on.
        controller.pause().stop()
        assertEquals(off, torch())
        advance(5_000)
        assertEquals(off, torch())

        // Coming back without touching the slider blinks again at 200 ms.
        controller.restart().resume()
        advance(200)
        assertEquals(on, torch())
        advance(200)
        assertEquals(off, torch())
    }
}
