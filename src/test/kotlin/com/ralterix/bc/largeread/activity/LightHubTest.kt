/*
 * Tests MultiFunctionActivity's light tiles. A tap on the SOS tile switches its background, icon
 * and text colour together and runs a Morse SOS on the torch, sampled every 200 ms. A second tap
 * undoes both. Each other tile starts its own activity, read back from the shadow's
 * started-activity queue.
 */
package com.ralterix.bc.largeread.activity

import android.hardware.Camera
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.ralterix.bc.largeread.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LightHubTest {

    /**
     * JUnit creates a new instance of the class for each test, so every test gets its own activity
     * after setup.
     */
    private val activity = Robolectric.buildActivity(MultiFunctionActivity::class.java).setup().get()

    /**
     * The torch state is camera 0's flash mode, read at each call.
     */
    private fun torch() = Camera.open(0).parameters.flashMode

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun sosTappedTwiceBlinksSosThenStops_tileFollows() {
        val tile = activity.findViewById<android.view.View>(R.id.sos_layout)
        val icon = activity.findViewById<ImageView>(R.id.sos_img)
        val text = activity.findViewById<TextView>(R.id.sos_tv)

        // The first tap switches SOS on; backgrounds and icons are compared by the resource ID
        // their drawables were created from.
        tile.performClick()
        assertEquals(R.drawable.bg_black_10dp, shadowOf(tile.background).createdFromResId)
        assertEquals(R.mipmap.ic_multifunction_sos_on, shadowOf(icon.drawable).createdFromResId)
        assertEquals(activity.getColor(R.color.color_f3f3f3), text.currentTextColor)
        // startSos(5): one Morse unit is 200 ms. S = three short flashes, then O = three long ones.
        val seen = StringBuilder()
        // 20 samples 200 ms apart cover 4 s; each sample is taken before advancing, so the first
        // one is at time 0.
        repeat(20) {
            seen.append(if (torch() == Camera.Parameters.FLASH_MODE_TORCH) '#' else '_')
            advance(200)
        }
        // Traced: S is #_#_#, then ___ between letters, then O as three three-unit flashes each
        // followed by one dark unit.
        assertEquals("#_#_#___###_###_###_", seen.toString())

        // The second tap restores the default look and turns the torch off at once; 10 s of idling
        // shows nothing scheduled turns it back on.
        tile.performClick()
        assertEquals(R.drawable.bg_white_10dp, shadowOf(tile.background).createdFromResId)
        assertEquals(R.mipmap.ic_multifunction_sos_default, shadowOf(icon.drawable).createdFromResId)
        assertEquals(activity.getColor(R.color.color_333333), text.currentTextColor)
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, torch())
        advance(10_000)
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, torch())
    }

    @Test
    fun eachLightTileOpensItsScreen() {
        val tiles = mapOf(
            R.id.flash_lamp_layout to FlashLightActivity::class.java,
            R.id.alarm_lamp_layout to AlarmLightActivity::class.java,
            R.id.screen_lamp_layout to ScreenLightActivity::class.java,
            R.id.illumination_layout to MultiLightActivity::class.java,
            R.id.caution_lamp_layout to WarningLightActivity::class.java,
        )
        // nextStartedActivity pops the intent, so each tile's check sees only the activity its own
        // click started.
        for ((id, screen) in tiles) {
            activity.findViewById<android.view.View>(id).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
