package com.ralterix.bc

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.activity.MyActivity
import com.ralterix.bc.largeread.fragment.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyPagesTest {

    @Test
    fun policyRowsShowTitleAndLoadTheirPage() {
        Robolectric.buildActivity(MyActivity::class.java).setup().use { c ->
            val a = c.get()
            val rows = mapOf(
                R.id.mine_3 to ("隐私政策" to MyFragment.PRIVACY_URL),
                R.id.mine_ggmm to ("用户协议" to MyFragment.USER_AGREEMENT_URL)
            )
            for ((row, page) in rows) {
                a.findViewById<View>(row).performClick()
                val intent = shadowOf(a).nextStartedActivity
                assertEquals(PolicyActivity::class.java.name, intent.component?.className)
                // The page itself is never fetched here: Robolectric's WebView only records the url.
                Robolectric.buildActivity(PolicyActivity::class.java, intent).setup().use { p ->
                    val policy = p.get()
                    assertEquals(page.first, policy.findViewById<TextView>(R.id.title_tv).text.toString())
                    assertEquals(page.second, shadowOf(policy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
                    policy.findViewById<View>(R.id.backIv).performClick()
                    assertTrue(p.get().isFinishing)
                }
            }
        }
    }

    @Test
    fun aboutRowShowsNameAndVersion() {
        Robolectric.buildActivity(MyActivity::class.java).setup().use { c ->
            val a = c.get()
            a.findViewById<View>(R.id.mine_gywm).performClick()
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(AboutToolActivity::class.java.name, intent.component?.className)
            Robolectric.buildActivity(AboutToolActivity::class.java, intent).setup().use { p ->
                val about = p.get()
                assertEquals(about.getString(R.string.app_name),
                    about.findViewById<TextView>(R.id.about_name_tv).text.toString())
                assertEquals("版本 1.0", about.findViewById<TextView>(R.id.about_version_tv).text.toString())
                about.findViewById<View>(R.id.backIv).performClick()
                assertTrue(about.isFinishing)
            }
        }
    }
}
