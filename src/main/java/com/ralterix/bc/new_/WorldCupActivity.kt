/*
 * Shows a static screen: onCreate inflates the view binding and sets its root as content, and
 * reading binding before that throws.
 */
package com.ralterix.bc.new_

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.bc.largeread.binding.WorldCupBinding

class WorldCupActivity : AppCompatActivity() {

    var _binding: WorldCupBinding? = null

    val binding: WorldCupBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = WorldCupBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
