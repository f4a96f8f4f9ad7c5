/*
 * Sends one GET per call through a shared OkHttp client with 10-second connect and read timeouts.
 * A malformed URL is reported before any call is made. Otherwise the answer arrives on an OkHttp
 * thread: a non-2xx status, a body that is not a JSON object, or a network error each go to
 * onFailure, and only a parsed object reaches onSuccess.
 */
package com.ralterix.bc.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * GETs a URL and hands the JSON body to the callback. When the system property "api.base.url" is
 * set, the request's path and query go to that base instead of the host written in the URL.
 */
object HttpClient {
    const val API_BASE_URL_PROPERTY = "api.base.url"

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    fun request(url: String, callback: HttpCallback) {
        // Both toHttpUrl in resolve and Request.Builder.url throw IllegalArgumentException for a
        // URL they cannot parse.
        val request = try {
            Request.Builder().url(resolve(url)).get().build()
        } catch (e: IllegalArgumentException) {
            callback.onFailure(-1, e)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(-1, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early returns, which leave
                // onResponse so onSuccess is skipped.
                val json = response.use {
                    if (!it.isSuccessful) {
                        callback.onFailure(it.code, IOException("HTTP " + it.code))
                        return
                    }
                    try {
                        JSONObject(it.body!!.string())
                    } catch (e: JSONException) {
                        callback.onFailure(it.code, e)
                        return
                    }
                }
                callback.onSuccess(json)
            }
        })
    }

    private fun resolve(url: String): String {
        val base = System.getProperty(API_BASE_URL_PROPERTY)
        if (base.isNullOrEmpty()) return url
        val original = url.toHttpUrl()
        // Scheme, host, port and fragment of the given URL are dropped. encodedPath always begins
        // with "/", so the base's trailing slash is trimmed: a base ending in "/" plus
        // "/chengyu/query" joins with a single slash.
        val path = original.encodedPath + (original.encodedQuery?.let { "?$it" } ?: "")
        return base.trimEnd('/') + path
    }
}
