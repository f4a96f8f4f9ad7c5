/*
 * Downloads a URL to a file path and reports the outcome through a Listener. download enqueues an
 * asynchronous Retrofit call. On a response, it launches a coroutine on the main dispatcher, which
 * suspends while saveBody copies the body to disk on the IO dispatcher, then calls onSuccess or
 * onFailure2 on the main thread. Transport errors skip saving and go straight to onFailure2.
 */
package com.valmelor.base_api_plugin.download

import android.text.TextUtils
import com.valmelor.base_api_plugin.StringDecoder
import com.valmelor.base_api_plugin.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileDownloader {
    companion object {
        private val tag = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Returns true only when the whole body was copied and flushed and both streams closed without
     * an IOException; every other path yields false.
     */
    private suspend fun saveBody(body: ResponseBody, path: String): Boolean =
        withContext(Dispatchers.IO) {
            Logger.d(
                tag,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + Thread.currentThread().name
            )
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            var ret = false
            // An empty path gives false before the body is read or any file is opened.
            if (TextUtils.isEmpty(path)) {
                return@withContext ret
            }
            val outFile = File(path)
            try {
                val buffer = ByteArray(4096)
                var readSize: Int
                inputStream = body.byteStream()
                // FileOutputStream replaces any existing file at this path rather than appending
                // to it.
                outputStream = FileOutputStream(outFile)

                // Copies in 4096-byte chunks: a 10000-byte body is written as 4096, 4096 and 1808
                // bytes, then read returns -1 and the loop ends.
                while (inputStream.read(buffer).also { readSize = it } != -1) {
                    outputStream.write(buffer, 0, readSize)
                }
                outputStream.flush()
                // Set only after the loop and the flush finish, so an IOException during copying
                // leaves it false.
                ret = true
                Logger.d(
                    tag,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } catch (e: IOException) {
                Logger.d(
                    tag,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + e.message
                )
            } finally {
                // A failed close counts the download as failed
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    Logger.d(
                        tag,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + e.message
                    )
                    return@withContext false
                }
            }
            return@withContext ret
        }


    fun download(url: String, path: String, listener: Listener) {

        Logger.d(
            tag,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + Thread.currentThread().name
        )
        // enqueue runs the request asynchronously, and onResponse is also called for non-2xx
        // status codes.
        ApiClient.service.downloadFile(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.d(
                    tag,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + Thread.currentThread().name
                )
                GlobalScope.launch(Dispatchers.Main) {
                    // For an unsuccessful status, Retrofit's body() is null, so saved falls back
                    // to false and the listener gets onFailure2.
                    val saved = response.body()?.let { saveBody(it, path) } ?: false
                    Logger.d(
                        tag,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + Thread.currentThread().name
                    )
                    if (saved) {
                        listener.onSuccess(path)
                    } else {
                        listener.onFailure2()
                    }
                }
            }

            // Called when the request could not complete, such as on a network error, so saveBody
            // never runs and no file is written.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.d(
                    tag,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + t.message
                )
                listener.onFailure2()
            }
        })
    }


    /**
     * Receives the result of download: onSuccess with the saved path, or onFailure2 with no detail
     * about the cause.
     */
    interface Listener {
        fun onSuccess(path: String)
        fun onFailure2()
    }
}
