/*
 * Shows a tips screen that pulses a finger image with two endlessly reversing animators played
 * together, and closes itself on the first touch of the tips layout. onCreate inflates the layout
 * and then setupViews starts the animation and installs the touch handler. onDestroy cancels the
 * shared animator set so the infinite animations stop with the activity.
 */
package com.valmelor.android.wifimaster

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.valmelor.android.base_api_keep.ByteStringDecoder
import com.valmelor.android.base_api_keep.R

class TipsSettingActivity : AppCompatActivity() {
    /**
     * Kept so onDestroy can cancel the running set; it stays null until startFingerAnimation runs.
     */
    var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tips_setting)

        setupViews()
    }

    private fun setupViews() {
        val finger = findViewById<ImageView>(R.id.dialog_tips_finger)
        startFingerAnimation(finger)

        findViewById<FrameLayout>(R.id.tips_layout).setOnTouchListener { _, _ ->
            finish()
            // Returning false leaves the touch event unconsumed; finish() alone is what ends the
            // screen.
            false
        }
    }

    private fun startFingerAnimation(finger: ImageView) {
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Each animator goes from 1.0 to 1.3 over 800 ms and, with REVERSE, back again, so one
        // full pulse lasts 1600 ms and repeats forever.
        val scaleX = ObjectAnimator.ofFloat(finger, ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), 1.0f, 1.3f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        val scaleY = ObjectAnimator.ofFloat(finger, ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), 1.0f, 1.3f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        animatorSet = AnimatorSet().apply {
            play(scaleX).with(scaleY)
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this cancel, the INFINITE repeat would keep both animators running after the
        // activity is gone.
        animatorSet?.cancel()
    }
}
