package com.valmelor.base_api_plugin.download

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClient {
    // timeout in seconds for connecting, reading and writing
    fun build(timeout: Long, baseUrl: String): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .build()
    }
}
