/*
 * Hashes the typed text with Md5Utils.md5 when the button is tapped and shows the result below it;
 * the clear button empties both the input and the result.
 */
package com.ralterix.bc.largeread.activity

import android.os.Bundle
import android.view.View
import com.ralterix.bc.largeread.binding.Md5Binding
import com.ralterix.bc.largeread.utils.Md5Utils

class MD5Activity : BaseActivity() {

    var _binding: Md5Binding? = null
    val binding: Md5Binding
        get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = Md5Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.titleText.setText("生成MD5")
        binding.titleBar.backIcon.setOnClickListener { view: View? ->
            finish()
        }
        // Resets the result too, so no stale hash stays beside an empty field.
        binding.clearButton.setOnClickListener { view: View? ->
            binding.editText.setText("")
            binding.resultView.setText("")
        }
        binding.button.setOnClickListener { view: View? ->
            val input = binding.editText.text.toString()
            val md5Str = Md5Utils.md5(input)
            binding.resultView.setText(md5Str)
        }
    }
}
