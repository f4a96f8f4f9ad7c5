package com.valmelor.base_api_plugin.log

import android.util.Log

object Logger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(tag: String, msg: String) {
        log(tag, msg)
    }
}
