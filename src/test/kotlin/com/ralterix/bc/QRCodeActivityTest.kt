package com.ralterix.bc

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.ralterix.bc.largeread.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QRCodeActivityTest {

    private fun findImage(view: View): ImageView? {
        if (view is ImageView && view.drawable is BitmapDrawable) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findImage(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun decodeShownCode(width: Int): Result {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val bitmap: Bitmap = (findImage(dialog.window!!.decorView)!!.drawable as BitmapDrawable).bitmap
        assertEquals(width, bitmap.width)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(
            BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)
        )
    }

    @Test
    fun textMakesQrCodeThatDecodesBack_andBarCodeForTheOtherToggle() {
        val activity = Robolectric.buildActivity(QRCodeActivity::class.java).setup().get()
        val fab = activity.findViewById<View>(R.id.fab)
        // the slider sets the size in pixels
        activity.findViewById<SeekBar>(R.id.seekbar1).progress = 240
        activity.findViewById<android.widget.EditText>(R.id.textInputEditText).setText("你好 QR 123")
        fab.performClick()
        val qr = decodeShownCode(240)
        assertEquals(BarcodeFormat.QR_CODE, qr.barcodeFormat)
        assertEquals("你好 QR 123", qr.text)

        activity.findViewById<View>(R.id.b2).performClick()
        activity.findViewById<android.widget.EditText>(R.id.textInputEditText).setText("ABC-42")
        fab.performClick()
        val bar = decodeShownCode(240)
        assertEquals(BarcodeFormat.CODE_128, bar.barcodeFormat)
        assertEquals("ABC-42", bar.text)
    }

    @Test
    fun emptyTextGivesMessage() {
        val activity = Robolectric.buildActivity(QRCodeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.fab).performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
    }
}
