/*
 * Fetches question data from a remote query and lists it. The response object is turned back into
 * text and mapped by Gson to DriverBean, whose result list backs DriverAdapter. The adapter and
 * layout manager are set inside runOnUiThread, since views may only be changed on the UI thread.
 */
package com.ralterix.bc.new_

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ralterix.bc.adapter.DriverAdapter
import com.ralterix.bc.bean.DriverBean
import com.ralterix.bc.largeread.binding.DriverQuestionBinding
import com.ralterix.bc.net.HttpCallback
import com.ralterix.bc.net.HttpClient
import org.json.JSONObject

class DriverQuestionActivity : AppCompatActivity(){
    var binding:DriverQuestionBinding?=null

    fun requireBinding(): DriverQuestionBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DriverQuestionBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.includeTitle.backIcon.setOnClickListener { finish() }
        binding!!.includeTitle.titleText.text = "驾照题库"
        HttpClient.request(
            "http://v.juhe.cn/jztk/query?subject=1&model=c1&key=YOUR_JUHE_API_KEY&testType=rand",
            object : HttpCallback {
                override fun onSuccess(json: JSONObject?) {
                    // Gson rebuilds the bean from the JSON text rather than walking the JSONObject
                    // by hand, so field names in DriverBean must match the response keys.
                    val driverBean = Gson().fromJson(
                        json.toString(),
                        DriverBean::class.java
                    )
                    runOnUiThread {
                        val adapter = DriverAdapter(this@DriverQuestionActivity, driverBean.result)
                        binding!!.recycleView.layoutManager = LinearLayoutManager(this@DriverQuestionActivity)
                        binding!!.recycleView.adapter = adapter
                    }
                }

                // Failures are ignored: no message appears and the RecyclerView keeps no adapter,
                // so the screen stays empty.
                override fun onFailure(code: Int, e: Throwable?) {
                }
            })
    }
}
