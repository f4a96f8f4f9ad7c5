/*
 * Inflates the page through its view binding, sets the heading from the TITLE extra and gives the
 * CONTENT extra to the web view as a URL.
 */
package com.ralterix.bc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.bc.largeread.binding.PolicyBinding

/** Shows the page named by the "CONTENT" extra under the "TITLE" heading. */
class PolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTv.text = intent.getStringExtra("TITLE")
        binding.backIv.setOnClickListener { finish() }
        // When CONTENT is missing, the elvis return leaves the web view blank while the heading
        // and back icon stay in place.
        binding.webview.loadUrl(intent.getStringExtra("CONTENT") ?: return)
    }
}
