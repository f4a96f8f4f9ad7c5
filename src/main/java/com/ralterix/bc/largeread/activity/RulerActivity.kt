/*
 * Shows a horizontal ruler with a starting value of 20. onCreate hands the scroll view to the
 * ruler view, forwards every scroll change of that scroll view to the ruler, and writes each value
 * the ruler reports back into a text label.
 */
package com.ralterix.bc.largeread.activity

import android.os.Bundle
import android.view.View
import com.ralterix.bc.largeread.binding.RulerBinding
import com.ralterix.bc.largeread.view.RuleView

class RulerActivity : BaseActivity() {

    var binding: RulerBinding? = null

    fun requireBinding(): RulerBinding = binding!!

    var scale = 20f // 刻度尺初始值

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RulerBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        requireBinding().horScrollview.overScrollMode = View.OVER_SCROLL_NEVER
        requireBinding().ruleView.setHorizontalScrollView(requireBinding().horScrollview)
        requireBinding().ruleView.setDefaultScaleValue(scale)

        // Scroll offsets reach the ruler only through this listener, which passes them on
        // unchanged through onScrollChanged.
        requireBinding().horScrollview.setOnScrollListener { x, y, oldX, oldY ->
            onScrollChanged(x, y, oldX, oldY)
        }

        requireBinding().ruleView.setOnValueChangeListener(object : RuleView.OnValueChangeListener {
            override fun onValueChange(currentValue: Float) {
                requireBinding().numTv.text = "当前刻度是：$currentValue"
            }
        })
    }

    private fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        requireBinding().ruleView.onHorizontalScroll(x, y, oldX, oldY)
    }
}
