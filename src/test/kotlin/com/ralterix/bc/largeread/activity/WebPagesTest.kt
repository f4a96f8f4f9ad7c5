/*
 * Checks that tiles on the main screen, the tools fragment and the constellation list each start
 * EatActivity on the right bundled HTML page. openInEat does the shared part: it builds
 * EatActivity from the intent a click started, confirms the WebView loaded that exact url with
 * JavaScript on, and returns the asset's text so callers can check its content. The constellation
 * test also binds every row by hand to compare its name, dates and icon with the page it opens. It
 * then detaches and reattaches the fragment to check the rebuilt list.
 */
package com.ralterix.bc.largeread.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.adapter.XingAdapter
import com.ralterix.bc.largeread.fragment.ClassifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /** Starts EatActivity with the intent, checks its WebView loads the url with JS on, and returns the asset text. */
    private fun openInEat(intent: Intent, url: String): String {
        // Fails early if the click started some other screen, before any activity is built from
        // the intent.
        assertEquals(EatActivity::class.java.name, intent.component?.className)
        // use closes the controller when the block ends, including on the early return below.
        Robolectric.buildActivity(EatActivity::class.java, intent).setup().use { c ->
            val webView = c.get().binding.webView
            assertTrue(webView.settings.javaScriptEnabled)
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            return c.get().assets.open(url.removePrefix("file:///android_asset/"))
                .bufferedReader().readText()
        }
    }

    @Test
    fun gameTilesOpenTheirPages() {
        Robolectric.buildActivity(ToolsMainActivity::class.java).setup().use { c ->
            val a = c.get()
            // Each entry pairs a tile id with the page its click must load; map order does not
            // matter because every pair is checked by itself.
            val games = mapOf(
                R.id.user3Tv to "file:///android_asset/game/jinzhizhuanhuan/index.html",
                R.id.tese2Tv to "file:///android_asset/game/ershisijieqi/index.html",
                R.id.jiazhao2Tv to "file:///android_asset/game/jiaotongbiaozhi/index.html"
            )
            for ((tile, url) in games) {
                a.findViewById<View>(tile).performClick()
                // nextStartedActivity pops the intent, so each pass of the loop sees only the
                // intent started by its own click.
                val page = openInEat(shadowOf(a).nextStartedActivity, url)
                assertTrue(page.contains("<script>"))
            }
        }
        // The tools tab sends the same pages under the literal key "KEY".
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().use { c ->
            val a = c.get()
            // The fragment is hosted in a plain AppCompatActivity, and commitNow makes its views
            // exist before the clicks.
            a.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ClassifyFragment.newInstance()).commitNow()
            val games = mapOf(
                R.id.jiaotong_layout to "file:///android_asset/game/jiaotongbiaozhi/index.html",
                R.id.jieqi_layout to "file:///android_asset/game/ershisijieqi/index.html"
            )
            for ((tile, url) in games) {
                a.findViewById<View>(tile).performClick()
                openInEat(shadowOf(a).nextStartedActivity, url)
            }
        }
    }

    @Test
    fun constellationRowsOpenTheirOwnPages() {
        // Listed in adapter order: position i must open constellation/files[i].html.
        val files = listOf("aries", "taurus", "gemini", "cancer", "shizi", "virgo", "libra",
            "scorpio", "sagittarius", "capricornus", "aquarius", "pisces")
        Robolectric.buildActivity(XingZuoActivity::class.java).setup().use { c ->
            val a = c.get()
            assertEquals("星座", a.findViewById<TextView>(R.id.title_tv).text.toString())
            assertEquals(View.GONE, a.findViewById<View>(R.id.backIv).visibility)
            val list = a.findViewById<RecyclerView>(R.id.recycleview)
            val adapter = list.adapter as XingAdapter
            assertEquals(12, adapter.itemCount)
            val icons = mutableSetOf<Int>()
            for ((position, file) in files.withIndex()) {
                // Holders are created and bound by hand for each position, so the test does not
                // depend on which rows the RecyclerView has laid out.
                val holder = adapter.createViewHolder(list, 0)
                adapter.bindViewHolder(holder, position)
                icons.add(shadowOf((holder.itemView.findViewById<ImageView>(R.id.icon)).drawable).createdFromResId)
                val name = holder.binding.nameTv.text.toString()
                holder.itemView.performClick()
                val page = openInEat(shadowOf(a).nextStartedActivity,
                    "file:///android_asset/constellation/$file.html")
                // The page opened is the one for the row's sign, with its dates.
                assertTrue(name, page.contains("<h1>$name</h1>"))
                // The month text loses its first character and is cut at either an ASCII or a
                // full-width tilde; the part before the tilde, the start date, must appear in the
                // page.
                assertTrue(page.contains(holder.binding.monthTv.text.drop(1).split('~', '～')[0]))
            }
            // Every sign has its own icon (Gemini used to show Leo's).
            assertEquals(12, icons.size)

            // The fragment's view made again (the fragment kept) lists the twelve once.
            val fragment = a.supportFragmentManager.findFragmentById(R.id.containerFr)!!
            // Detaching and then attaching destroys and recreates the fragment's view while the
            // same fragment instance stays.
            a.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            a.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            // A count of 24 here would mean the rows had been added a second time.
            assertEquals(12, a.findViewById<RecyclerView>(R.id.recycleview).adapter!!.itemCount)
        }
    }

}
