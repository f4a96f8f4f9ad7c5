/*
 * Counter screen: an integer field is raised, lowered or zeroed by three click listeners, and each
 * listener writes the new value into textView as text.
 */
package com.ralterix.bc.largeread.activity

import android.os.Bundle
import android.view.View
import com.ralterix.bc.largeread.binding.JisuqiBinding

class JiShuQiActivity : BaseActivity() {

    var _binding: JisuqiBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreate assigns _binding.
     */
    val binding: JisuqiBinding
        get() = checkNotNull(_binding)

    var count = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = JisuqiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includeTitle.backIcon.setOnClickListener { view: View? ->
            finish()
        }
        binding.includeTitle.titleText.setText("计数器")
        binding.addButton.setOnClickListener { view: View? ->
            count++
            binding.textView.setText("$count")
        }
        // There is no lower bound, so pressing remove at 0 shows -1.
        binding.removeButton.setOnClickListener { view: View? ->
            count--
            binding.textView.setText("$count")
        }
        binding.resetText.setOnClickListener { view: View? ->
            count = 0
            binding.textView.setText("$count")
        }
    }
}
