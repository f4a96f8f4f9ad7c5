/*
 * Checks the exchange-rate list against the bundled hui.json asset and the MMKV string stored
 * under hui:json. shownRows opens the screen and reads eight labelled fields from each row.
 * expectedRows builds the same eight strings from the JSON's exchange array, so the two lists
 * compare row by row. The tests cover three cases: a first run that lists the asset and stores it,
 * a run with an edited cached copy that lists the cache instead, and an empty cached string that
 * falls back to the asset.
 */
package com.ralterix.bc.new_

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.ralterix.bc.largeread.binding.CurrencyExchangeBinding
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrencyExchangeActivityTest {

    /**
     * Read once per test instance from the app's assets; it serves both as the expected source and
     * as the base for the edited cache.
     */
    private val asset: String = ApplicationProvider.getApplicationContext<Context>().assets
        .open("hui.json").bufferedReader().readText()

    /** Opens the screen and reads every row as the user would scroll to it. */
    private fun shownRows(): List<List<String>> {
        val activity = Robolectric.buildActivity(CurrencyExchangeActivity::class.java).setup().get()
        val list = activity.requireBinding().recycleView
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            val row = DataBindingUtil.getBinding<CurrencyExchangeBinding>(
                list.findViewHolderForAdapterPosition(position)!!.itemView)!!
            // The text views are listed in the order in which expectedRows builds its strings, not
            // in the order of their ids.
            listOf(row.text7, row.text3, row.text5, row.text4, row.text6, row.text1, row.text2, row.text8)
                .map { it.text.toString() }
        }
    }

    private fun expectedRows(json: String) = JSONObject(json).getJSONArray("exchange").let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.map {
            // Each string joins a label to a field. Some labels end with a full-width colon and
            // others with an ASCII colon and a space, exactly as the screen shows them.
            listOf("货币名称：" + it.getString("name"), "现汇买入价：" + it.getString("fBuyPri"),
                "现钞买入价: " + it.getString("mBuyPri"), "现汇卖出价: " + it.getString("fSellPri"),
                "现钞卖出价: " + it.getString("mSellPri"), "银行折算价: " + it.getString("bankConversionPri"),
                "发布日期: " + it.getString("date"), "发布时间：" + it.getString("time"))
        }
    }

    @Test
    fun firstRunListsTheBundledRatesAndCachesThem() {
        val rows = shownRows()
        assertEquals(5, rows.size)
        assertEquals(expectedRows(asset), rows)
        // The cached copy is the asset with its line breaks removed, so the check joins the
        // asset's lines with no separator.
        assertEquals(asset.lines().joinToString(""), MMKV.defaultMMKV().decodeString("hui:json"))
    }

    @Test
    fun laterRunsReadTheCache() {
        // Changing one name and one price makes the cached rows differ from the asset, which shows
        // the cache was the source that was read.
        val cached = asset.replace("\"美元\"", "\"新币\"").replace("712.18", "700.00")
        MMKV.defaultMMKV().encode("hui:json", cached)
        val rows = shownRows()
        assertEquals("货币名称：新币", rows[0][0])
        assertEquals("现汇买入价：700.00", rows[0][1])
        assertEquals(expectedRows(cached), rows)
    }

    @Test
    fun emptyCacheFallsBackToTheAsset() {
        // An empty string is stored rather than the key removed, so the key exists but holds
        // nothing.
        MMKV.defaultMMKV().encode("hui:json", "")
        assertEquals(expectedRows(asset), shownRows())
    }
}
