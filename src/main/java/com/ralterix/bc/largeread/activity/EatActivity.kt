/*
 * Loads a web address from the launching intent into a WebView with JavaScript enabled. Callers
 * put the address under the key returned by getUrlKey, and onCreate reads it before initWebView
 * runs.
 */
package com.ralterix.bc.largeread.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.ralterix.bc.largeread.binding.EatBinding

class EatActivity: BaseActivity() {
    var _binding: EatBinding? = null
    val binding: EatBinding
        get() = checkNotNull(_binding)

    var url: String = ""

    companion object {
        private val EXTRA_KEY = "KEY"
        fun getUrlKey(): String {
            return EXTRA_KEY
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = EatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_KEY).toString()
        }
        // Runs last, once the binding exists and url has been read.
        initWebView()
    }
}
