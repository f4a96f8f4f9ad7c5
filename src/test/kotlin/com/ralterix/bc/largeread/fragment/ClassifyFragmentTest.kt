/*
 * Hosts the tools-tab fragment in a plain AppCompatActivity and checks where its tiles lead: the
 * flashlight tile starts FlashLightActivity, and each game tile starts EatActivity with the page
 * url in the extra whose key comes from EatActivity.getUrlKey().
 */
package com.ralterix.bc.largeread.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.activity.EatActivity
import com.ralterix.bc.largeread.activity.FlashLightActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassifyFragmentTest {

    @Test
    fun toolsTabOpensLightsAndTheTwoGames() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ClassifyFragment.newInstance()).commitNow()

        // Clicks the view and pops the intent it started, so each call sees only its own click's
        // intent; a click that starts nothing yields null.
        fun open(id: Int) = run {
            activity.findViewById<View>(id).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(FlashLightActivity::class.java.name, open(R.id.flash_lamp_layout).component!!.className)
        val game = "file:///android_asset/game/"
        for ((id, page) in listOf(R.id.jiaotong_layout to "jiaotongbiaozhi", R.id.jieqi_layout to "ershisijieqi")) {
            val started = open(id)
            assertEquals(EatActivity::class.java.name, started.component!!.className)
            assertEquals(game + page + "/index.html", started.getStringExtra(EatActivity.getUrlKey()))
        }
    }
}
