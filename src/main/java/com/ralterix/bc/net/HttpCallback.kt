/*
 * Receives HttpClient.request's outcome; HttpClient always passes onSuccess a parsed object, never
 * null.
 */
package com.ralterix.bc.net

import org.json.JSONObject

/**
 * Result of HttpClient.request; both methods are called off the main thread, except onFailure for
 * a malformed URL, which comes at once on the caller's thread.
 */
interface HttpCallback {
    fun onSuccess(json: JSONObject?)

    /** code is the HTTP status (also when the body is not JSON), or -1 when no answer came (bad URL, I/O error). */
    fun onFailure(code: Int, e: Throwable?)
}
