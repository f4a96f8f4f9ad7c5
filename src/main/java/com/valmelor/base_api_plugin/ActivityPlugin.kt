package com.valmelor.base_api_plugin

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valmelor.base_api_plugin.log.Logger

open class ActivityPlugin : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(i: Intent?) {
        i?.let {
            val jsonParams = it.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonParams)
            jsonParams?.let { params -> PluginManager.notifyPlugin(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params) }
        }
    }
}
