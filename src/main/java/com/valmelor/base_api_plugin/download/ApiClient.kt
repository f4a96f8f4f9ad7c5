/*
 * Builds one Retrofit download service whose base URL is chosen at object initialization from
 * DebugFlags and whose OkHttp client comes from HttpClient. Both the client and the service are
 * lazy, so no network objects exist until service is first read.
 */
package com.valmelor.base_api_plugin.download

import com.valmelor.android.common.debug.DebugFlags
import com.valmelor.base_api_plugin.StringDecoder
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

object ApiClient {
    private val constantOne = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val constantTwo = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    // The base URL depends on the debug flag
    @JvmStatic
    val baseUrl = if (DebugFlags.ENABLED) StringDecoder.decode(
        byteArrayOf(
            97, -46, 125, -42, 51, -119, 38, -46, 108, -43, 125, -117, 104, -42, 96, -120,
            99, -49, 104, -33, 124, -56, 98, -55, 103, -63, 39, -59, 102, -53, 38
        ),
        byteArrayOf()
    ) else StringDecoder.decode(
        byteArrayOf(
            -64, -99, -36, -103, -37, -45, -121, -58, -59, -128, -37, -60, -55, -103, -63, -57,
            -99, -114, -33, -128, -50, -128, -60, -128, -58, -126, -122, -118, -57, -124, -121
        ),
        byteArrayOf()
    )

    /**
     * Every service created here shares the lazily built client and parses responses with Gson.
     */
    private fun <Service> createService(serviceClass: Class<Service>, baseUrl: String): Service {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    val timeout = 10L

    /**
     * Lazy, so HttpClient.build runs only once, on the first createService call, and receives the
     * timeout value of 10.
     */
    private val client: OkHttpClient by lazy {
        HttpClient.build(timeout = timeout, baseUrl = baseUrl)
    }

    val service: DownloadService by lazy {
        createService(
            DownloadService::class.java,
            baseUrl = baseUrl
        )
    }


    interface DownloadService {
        /**
         * Streaming keeps the body out of memory so that it can be copied in chunks, and Url lets
         * each call pass its own address, which is resolved against baseUrl when it is relative.
         */
        @Streaming
        @GET
        fun downloadFile(@Url url: String?): Call<ResponseBody>
    }
}
