/*
 * Shows today's date split into separate year, month and day fields, then requests one sentence
 * over HTTP and places it in textview. The date fields are filled synchronously in onCreate from a
 * Calendar, while the sentence arrives in a callback and is posted to the UI thread before the
 * view is touched.
 */
package com.ralterix.bc.new_

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.bc.largeread.binding.JitangBinding
import com.ralterix.bc.net.HttpCallback
import com.ralterix.bc.net.HttpClient
import com.ralterix.bc.utils.TimeUtils
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class JiTangActivity : AppCompatActivity() {
    var binding:JitangBinding?=null

    fun requireBinding(): JitangBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JitangBinding.inflate(layoutInflater);
        setContentView(binding!!.root)
        binding!!.includeTitle.titleText.text = "每日一句"
        binding!!.includeTitle.backIcon.setOnClickListener { finish() }
        // formatTime receives the current epoch milliseconds; the text it produces is decided in
        // TimeUtils.
        binding!!.monthTv.text = TimeUtils.formatTime(System.currentTimeMillis())
        val calendar = Calendar.getInstance()

        // Calendar.MONTH counts from 0, so March gives 2 and shows as 3 followed by the suffix;
        // the month goes into xingqiTv and the year into oldTv.
        binding!!.xingqiTv.text = (calendar[Calendar.MONTH]+1).toString() + "月"
        binding!!.oldTv.text = calendar[Calendar.YEAR].toString() + "年"
        // DAY_OF_MONTH starts at 1, so it needs no offset.
        binding!!.dayTv.text = calendar[Calendar.DAY_OF_MONTH].toString()
        HttpClient.request(
            "https://apis.juhe.cn/fapig/soup/query?key=YOUR_JUHE_API_KEY",
            object : HttpCallback {
                override fun onSuccess(json: JSONObject?) {
                    // The sentence sits in result.text; an error answer without either key keeps
                    // the text as it is.
                    try {
                        val result = json?.getString("result")
                        // result is read as a string and parsed a second time into its own object
                        // before text is taken from it.
                        val jsonObject = JSONObject(result)
                        val sentence = jsonObject.getString("text")
                        // The callback is not assumed to be on the UI thread, so the view update
                        // is posted there.
                        runOnUiThread {
                            binding!!.textview.text = sentence
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // On failure textview keeps whatever text it had.
                override fun onFailure(code: Int, e: Throwable?) {
                }
            })
    }
}
