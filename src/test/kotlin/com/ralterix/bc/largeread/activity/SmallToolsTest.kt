/*
 * Covers three small tool screens. PhoneActivity shows a region and carrier for a valid number and
 * answers an empty or spaced input with a toast while keeping its last answer. MD5Activity shows
 * the lowercase hex MD5 of its input and its clear button empties both fields. JiShuQiActivity
 * counts up and down past zero and resets to 0.
 */
package com.ralterix.bc.largeread.activity

import android.widget.EditText
import android.widget.TextView
import com.ralterix.bc.largeread.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SmallToolsTest {

    @Test
    fun phoneShowsRegionAndCarrier_emptyGivesMessage() {
        val activity = Robolectric.buildActivity(PhoneActivity::class.java).setup().get()
        // Clicking with the field still empty produces only the toast.
        activity.findViewById<TextView>(R.id.btn).performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.edit).setText("13800138000")
        activity.findViewById<TextView>(R.id.btn).performClick()
        // Both results keep their label prefix before the full-width colon, so the assertions
        // compare the whole line.
        assertEquals("归属地：北京市", activity.findViewById<TextView>(R.id.gushu).text.toString())
        assertEquals("运营商：中国移动", activity.findViewById<TextView>(R.id.yunyingshang).text.toString())

        // Spaces are not a number: the message again, and the last answer stays.
        activity.findViewById<EditText>(R.id.edit).setText("138 0013 8000")
        // Resetting the toast record makes the next assertion see a toast from this click, not the
        // earlier one.
        ShadowToast.reset()
        activity.findViewById<TextView>(R.id.btn).performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // The rejected input leaves the previous region text in place.
        assertEquals("归属地：北京市", activity.findViewById<TextView>(R.id.gushu).text.toString())
    }

    @Test
    fun md5OfAbc_clearEmptiesBoth() {
        val activity = Robolectric.buildActivity(MD5Activity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.editText)
        val result = activity.findViewById<TextView>(R.id.resultView)
        input.setText("abc")
        activity.findViewById<TextView>(R.id.button).performClick()
        // The MD5 of "abc" is the standard test vector; the screen prints it as 32 lowercase hex
        // digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", result.text.toString())

        activity.findViewById<TextView>(R.id.clearButton).performClick()
        assertEquals("", input.text.toString())
        assertEquals("", result.text.toString())
    }

    @Test
    fun counterGoesUpDownBelowZeroAndResets() {
        val activity = Robolectric.buildActivity(JiShuQiActivity::class.java).setup().get()
        val count = activity.findViewById<TextView>(R.id.textview)
        activity.findViewById<TextView>(R.id.add).performClick()
        assertEquals("1", count.text.toString())
        activity.findViewById<TextView>(R.id.remove).performClick()
        // Two decrements from 1 give -1, so the count is not clamped at zero and shows the minus
        // sign.
        activity.findViewById<TextView>(R.id.remove).performClick()
        assertEquals("-1", count.text.toString())
        activity.findViewById<TextView>(R.id.resetTv).performClick()
        assertEquals("0", count.text.toString())
        // The title is checked along with the counter, so the screen must also show its header
        // text.
        assertEquals("计数器", activity.findViewById<TextView>(R.id.title_tv).text.toString())
    }
}
