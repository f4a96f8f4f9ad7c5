/*
 * Drives the notes list and its editor under Robolectric, with Room work done off the main thread.
 * The list controller is built when the test instance is created, so every test starts from it. A
 * click on the list starts the editor, and openEditor builds that editor from the intent just
 * started. backToList takes the list through pause, stop, restart and resume so it reloads. Saving
 * and loading are asynchronous, so every check after an action goes through waitFor, which idles
 * the main looper until the expected state appears.
 */
package com.ralterix.bc.new_

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.binding.ActivityAddNotesBinding
import com.ralterix.bc.largeread.binding.NotesBindingBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotesTest {

    private val list: ActivityController<NoticesListActivity> =
        Robolectric.buildActivity(NoticesListActivity::class.java).setup()

    /** Room work runs on the screens' own threads: idle the main looper until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws IllegalStateException with "timed out" once 10 seconds pass without
            // done() returning true.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The first child of the content frame is the layout's root view, which is the view a binding
     * can be obtained from.
     */
    private fun Activity.contentRoot(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Each read creates a new binding object over the same views; bind is used because only the
     * root view is at hand.
     */
    private val listBinding get() = NotesBindingBase.bind(list.get().contentRoot())

    /**
     * Reads the txt_name text of every tag in the cloud, in child order.
     */
    private fun tags(): List<String> = (0 until listBinding.tagCloud.childCount).map {
        listBinding.tagCloud.getChildAt(it).findViewById<TextView>(R.id.txt_name).text.toString()
    }

    /** Opens the editor the way the list's last action did and returns it with its binding. */
    private fun openEditor(): Pair<AddNotesActivity, ActivityAddNotesBinding> {
        // Pops the list's last started intent, so calling this twice for one click would find no
        // intent.
        val editor = Robolectric.buildActivity(AddNotesActivity::class.java,
            shadowOf(list.get()).nextStartedActivity).setup().get()
        return editor to DataBindingUtil.getBinding<ActivityAddNotesBinding>(editor.contentRoot())!!
    }

    /** Back on the list, it reloads; waits for the given tags or the empty text. */
    private fun backToList(expected: List<String>) {
        // The lifecycle round trip is how the list is brought back from the editor here. Sorting
        // compares the tags regardless of order, since their order in the cloud is not checked.
        list.pause().stop().restart().resume()
        waitFor { tags().sorted() == expected.sorted() &&
            (listBinding.emptyText.visibility == View.VISIBLE) == expected.isEmpty() }
    }

    private fun addNote(title: String, content: String) {
        listBinding.addButton.performClick()
        val (editor, b) = openEditor()
        // contentEdit gets the first argument and titleEdit the second; the tag cloud lists the
        // text given to contentEdit, as backToList checks.
        b.contentEdit.setText(title)
        b.titleEdit.setText(content)
        b.saveText.performClick()
        // isFinishing becomes true only after the save has run, which signals that the note is
        // stored.
        waitFor { editor.isFinishing }
    }

    @Test
    fun addedNotesShowAsTags() {
        // The first load is asynchronous too, so the empty text is awaited before any note is
        // added.
        waitFor { listBinding.emptyText.visibility == View.VISIBLE }
        addNote("买菜", "西红柿两斤")
        backToList(listOf("买菜"))
        addNote("开会", "周三下午三点")
        backToList(listOf("买菜", "开会"))
    }

    @Test
    fun emptyTitleOrContentIsRefusedWithItsMessage() {
        listBinding.addButton.performClick()
        val (editor, b) = openEditor()
        b.titleEdit.setText("只有内容")
        // With only titleEdit filled, saving shows the first toast; with only contentEdit filled,
        // it shows the second. Either way the editor does not finish.
        b.saveText.performClick()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        b.titleEdit.setText("")
        b.contentEdit.setText("只有标题")
        b.saveText.performClick()
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        // Nothing was stored, so the list comes back with no tags and the empty text shown.
        backToList(emptyList())
    }

    @Test
    fun tappedTagIsEditedThenDeletedUntilNoneIsLeft() {
        addNote("买菜", "西红柿两斤")
        addNote("开会", "周三下午三点")
        backToList(listOf("买菜", "开会"))

        // Edit: the tapped note loads into the editor, the change is saved and listed.
        val index = tags().indexOf("开会")
        listBinding.tagCloud.getChildAt(index).performClick()
        var (editor, b) = openEditor()
        // The editor loads the tapped note asynchronously; the wait watches for titleEdit to hold
        // the note's second field.
        waitFor { b.titleEdit.text.toString() == "周三下午三点" }
        assertEquals("开会", b.contentEdit.text.toString())
        // dateText is visible when an existing note is open, and the deletion below works by
        // clicking it.
        assertEquals(View.VISIBLE, b.dateText.visibility)
        b.contentEdit.setText("开周会")
        b.saveText.performClick()
        waitFor { editor.isFinishing }
        backToList(listOf("买菜", "开周会"))

        // Delete one, then the last.
        repeat(2) {
            val tag = listBinding.tagCloud.getChildAt(0)
            // The tags expected after deletion are computed before the click, from the tag that is
            // about to be removed.
            val left = tags() - tag.findViewById<TextView>(R.id.txt_name).text.toString()
            tag.performClick()
            openEditor().let { editor = it.first; b = it.second }
            waitFor { b.contentEdit.text.isNotEmpty() }
            // The tag's centre in the cloud's coordinates is recorded while it is still laid out.
            // check(width > 0) confirms layout has run, so the point lies inside the old tag.
            val x = tag.left + tag.width / 2f
            val y = tag.top + tag.height / 2f
            check(tag.width > 0)
            // In an opened existing note, clicking dateText deletes the note and finishes the
            // editor.
            b.dateText.performClick()
            waitFor { editor.isFinishing }
            backToList(left)
            if (left.isEmpty()) {
                // A tap where the last tag was reaches nothing.
                val time = SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    // Sends a synthetic down and up at the old centre; if any view still took the
                    // tap, a started activity would be found below.
                    listBinding.tagCloud.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
                }
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(null, shadowOf(list.get()).nextStartedActivity)
            }
        }
    }
}
