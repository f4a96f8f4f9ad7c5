// Stand-in for the plugin host's PluginManager (com.valmelor.base_api_plugin.PluginManager): plugin loading is
// outside code not rebuilt here. It records each notification it is handed and loads nothing.
package com.valmelor.base_api_plugin

object PluginManager {
    val notified = mutableListOf<Pair<String, String>>()

    fun notifyPlugin(key: String, params: String) {
        notified.add(key to params)
    }
}
