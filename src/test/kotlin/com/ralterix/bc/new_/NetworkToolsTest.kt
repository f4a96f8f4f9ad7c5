/*
 * Runs the quote, driving-question and idiom screens against HTTP stubs and checks what they show.
 * The shared StubServer answers by default, and the expected data is read from the same stub files
 * it serves. One test points api.base.url at a local server that always refuses, and another stops
 * the shared server. Answers arrive on other threads, so waitUntil keeps idling the main looper
 * until the screen shows the result, and rowBindings scrolls to every row so each one is bound
 * before its binding is read.
 */
package com.ralterix.bc.new_

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.bc.largeread.binding.AdapterChengyuBinding
import com.ralterix.bc.largeread.binding.AdapterDriverBinding
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Calendar

/** The quote, driving-licence and idiom screens against the stub APIs (api.base.url). */
@RunWith(RobolectricTestRunner::class)
class NetworkToolsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.shared()
    }

    @After
    fun tearDown() {
        StubServer.shared()
    }

    /**
     * The path is relative to the test's working directory, and each file holds a JSON array.
     */
    private fun data(name: String) = JSONArray(File("stubs/stubserver/data/$name").readText())

    /**
     * Polls for up to 10 seconds: it idles the main looper so posted callbacks run, tests the
     * condition, then sleeps 20 ms. On timeout it returns false rather than throwing, so callers
     * wrap it in assertTrue.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * The cast to T is unchecked, so a wrong T only fails when a field of the row is used.
     */
    private fun <T> rowBindings(list: RecyclerView): List<T> = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        shadowOf(Looper.getMainLooper()).idle()
        DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(
            list.findViewHolderForAdapterPosition(it)!!.itemView) as T
    }

    private fun chengyuRows(activity: ChengYuActivity) =
        rowBindings<AdapterChengyuBinding>(activity.binding!!.recycleview).map { it.chengyuText.text.toString() }

    private fun search(activity: ChengYuActivity, word: String) {
        activity.binding!!.edit.setText(word)
        activity.binding!!.searchTv.performClick()
    }

    @Test
    fun quoteScreen_showsDateAndASentence() {
        // The date fields are already set right after setup; the sentence arrives later from the
        // stub.
        val binding = Robolectric.buildActivity(JiTangActivity::class.java).setup().get().requireBinding()
        val now = Calendar.getInstance()
        assertEquals(now[Calendar.DAY_OF_MONTH].toString(), binding.dayTv.text.toString())
        // Calendar.MONTH counts from zero, so January (0) must show 1 followed by the month
        // character.
        assertEquals("${now[Calendar.MONTH] + 1}月", binding.xingqiTv.text.toString())
        assertTrue(binding.monthTv.text.startsWith("星期"))
        assertTrue(waitUntil { binding.textview.text.isNotEmpty() })
        // The sentence is chosen by the server, so the test only requires it to be one of the
        // stub's sentences.
        val sentences = data("soup.json").let { a -> (0 until a.length()).map { a.getString(it) } }
        assertTrue(binding.textview.text.toString() in sentences)
    }

    @Test
    fun questionScreen_listsQuestionsWithOptionsAndAnswers() {
        val activity = Robolectric.buildActivity(DriverQuestionActivity::class.java).setup().get()
        val list = activity.requireBinding().recycleView
        // The adapter is set only once the answer has arrived, so its appearance signals that the
        // list is ready.
        assertTrue(waitUntil { list.adapter != null })
        val questions = data("questions.json").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val rows = rowBindings<AdapterDriverBinding>(list)
        assertEquals(questions.size, rows.size)
        rows.forEachIndexed { i, row ->
            val q = questions.single { row.driverNoteText.text.toString() == "${i + 1}、" + it.getString("question") }
            // answer runs from 1 to 4 and picks a letter from ABCD; for example, 2 gives B.
            val letter = "ABCD"[q.getString("answer").toInt() - 1]
            assertEquals("正确答案：$letter", row.driverNameText.text.toString())
            assertEquals("A. " + q.getString("item1"), row.driverCarText.text.toString())
            assertEquals("解析说明：" + q.getString("explains"), row.driverPhoneText.text.toString())
            // An empty item3 marks a question with only two options, and for such a question the C
            // and D rows are hidden.
            val twoOptions = q.getString("item3").isEmpty()
            val cd = if (twoOptions) View.GONE else View.VISIBLE
            assertEquals(cd, row.driverStatusText.visibility)
            assertEquals(cd, row.driverRatingText.visibility)
            if (twoOptions) {
                // Only the right option stays: both two-option questions answer "2" (B).
                assertEquals(View.GONE, row.driverCarText.visibility)
                assertEquals(View.VISIBLE, row.driverLicenseText.visibility)
            } else {
                assertEquals("D. " + q.getString("item4"), row.driverRatingText.text.toString())
            }
        }
    }

    @Test
    fun idiomScreen_listsFieldsOrTips() {
        val activity = Robolectric.buildActivity(ChengYuActivity::class.java).setup().get()
        val tips = activity.binding!!.tips
        assertEquals("成语词典", activity.binding!!.includeTitle.titleText.text.toString())

        // Whitespace alone counts as empty input: the tip appears and the stub records no request
        // to chengyu/query.
        search(activity, "  ")
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals("请输入要查询的成语", tips.text.toString())
        assertTrue(server.received("chengyu/query").isEmpty())

        search(activity, "画蛇添足")
        // The tip is hidden once results arrive, so its GONE state is what the wait watches.
        assertTrue(waitUntil { tips.visibility == View.GONE })
        assertEquals(listOf("画蛇添足", "拼音：huà shé tiān zú",
            "释义：画蛇时给蛇添上脚。比喻做多余的事，反而把事情弄坏。", "出处：《战国策·齐策二》",
            "例子：文章已经写得很清楚，再加这一段就是画蛇添足了。", "近义词：多此一举、弄巧成拙",
            "反义词：画龙点睛、恰到好处"), chengyuRows(activity))

        search(activity, "不存在的词")
        assertTrue(waitUntil { tips.visibility == View.VISIBLE })
        assertEquals("没有找到成语“不存在的词”", tips.text.toString())
        // The result rows from the earlier search are cleared when nothing is found.
        assertEquals(emptyList<String>(), chengyuRows(activity))
    }

    @Test
    fun quoteErrorAnswer_keepsTheTextAndDoesNotCrash() {
        // The quote API's answer to a refused request: no result.
        val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets status 200 with an error body, so the app sees a normal response whose
        // result is null.
        refusing.createContext("/") { exchange ->
            val body = "{\"reason\":\"超过每日可允许请求次数!\",\"result\":null,\"error_code\":10012}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        refusing.start()
        val base = System.getProperty("api.base.url")
        // Port 0 above let the system choose a free port, which is read back here to point the app
        // at this server.
        System.setProperty("api.base.url", "http://127.0.0.1:${refusing.address.port}/")
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions thrown on background threads would not fail the test by themselves, so they
        // are collected here and checked after the finally block.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        try {
            val quote = Robolectric.buildActivity(JiTangActivity::class.java).setup().get().requireBinding()
            // A fixed wait gives the request time to finish; idling then runs whatever it posted
            // to the main thread.
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("", quote.textview.text.toString())
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests pointed at the
            // refusing server or using the collecting handler.
            Thread.setDefaultUncaughtExceptionHandler(previous)
            System.setProperty("api.base.url", base)
            refusing.stop(0)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun serverDown_screensStayAsTheyWere() {
        // With the shared server stopped, every request from the screens below fails to connect.
        server.stop()
        val quote = Robolectric.buildActivity(JiTangActivity::class.java).setup().get().requireBinding()
        val driver = Robolectric.buildActivity(DriverQuestionActivity::class.java).setup().get().requireBinding()
        val idiom = Robolectric.buildActivity(ChengYuActivity::class.java).setup().get()
        search(idiom, "画蛇添足")
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        // Each screen keeps its starting state: no sentence, no adapters, and the idiom tip still
        // hidden.
        assertEquals("", quote.textview.text.toString())
        assertNull(driver.recycleView.adapter)
        assertEquals(View.GONE, idiom.binding!!.tips.visibility)
        assertNull(idiom.binding!!.recycleview.adapter)
    }
}
