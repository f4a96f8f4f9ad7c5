package com.ralterix.bc.net

import org.json.JSONObject

/**
 * Result of HttpClient.request; both methods are called off the main thread.
 */
interface HttpCallback {
    fun onSuccess(json: JSONObject?)

    /** code is the HTTP status, or -1 when no answer came (I/O error, body not JSON). */
    fun onFailure(code: Int, e: Throwable?)
}
