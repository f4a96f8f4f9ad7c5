/*
 * Looks up the typed idiom and lists its details as text rows. A tap on searchTv sends the
 * trimmed, URL-encoded word through HttpClient. The callback takes the answer's "result" object
 * off the network thread. On the UI thread it then either shows a tip with an emptied list or
 * builds the rows.
 */
package com.ralterix.bc.new_

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.bc.adapter.ChengyuAdapter
import com.ralterix.bc.largeread.binding.ChengyuBinding
import com.ralterix.bc.net.HttpCallback
import com.ralterix.bc.net.HttpClient
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Looks up the idiom typed in `edit` and lists its fields, one per row.
 */
class ChengYuActivity : AppCompatActivity() {
    /**
     * Set in onCreate; every later access asserts it is non-null with !!.
     */
    var binding: ChengyuBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChengyuBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.includeTitle.titleText.text = "成语词典"
        binding!!.includeTitle.backIcon.setOnClickListener { finish() }
        binding!!.recycleview.layoutManager = LinearLayoutManager(this)
        binding!!.searchTv.setOnClickListener { search(binding!!.edit.text.toString().trim()) }
    }

    private fun search(word: String) {
        if (word.isEmpty()) {
            showTips("请输入要查询的成语")
            return
        }
        // Encoding as UTF-8 keeps Chinese characters and spaces valid inside the query string.
        HttpClient.request(
            "http://v.juhe.cn/chengyu/query?word=" + URLEncoder.encode(word, "UTF-8") + "&key=YOUR_JUHE_API_KEY",
            object : HttpCallback {
                override fun onSuccess(json: JSONObject?) {
                    // No match comes back as an answer without a result object.
                    val result = json?.optJSONObject("result")
                    // HttpClient calls back off the main thread, so every view change is posted
                    // here.
                    runOnUiThread {
                        if (result == null) {
                            showTips("没有找到成语“$word”")
                        } else {
                            binding!!.tips.visibility = View.GONE
                            binding!!.recycleview.adapter = ChengyuAdapter(this@ChengYuActivity, rows(word, result))
                        }
                    }
                }

                // On failure the screen keeps what it showed.
                override fun onFailure(code: Int, e: Throwable?) {
                }
            })
    }

    private fun showTips(text: String) {
        binding!!.tips.text = text
        binding!!.tips.visibility = View.VISIBLE
        // Clearing the list keeps rows from an earlier search from showing under the tip.
        binding!!.recycleview.adapter = ChengyuAdapter(this, ArrayList())
    }

    private fun rows(word: String, result: JSONObject): ArrayList<String> {
        // The word itself is the first row, and labelled rows follow in a fixed order with absent
        // fields left out. A result with only pinyin gives two rows.
        val rows = arrayListOf(word)
        addRow(rows, "拼音：", result.optString("pinyin"))
        addRow(rows, "释义：", result.optString("chengyujs"))
        addRow(rows, "出处：", result.optString("from_"))
        addRow(rows, "例子：", result.optString("example"))
        addRow(rows, "近义词：", joined(result.optJSONArray("tongyi")))
        addRow(rows, "反义词：", joined(result.optJSONArray("fanyi")))
        return rows
    }

    private fun addRow(rows: ArrayList<String>, label: String, value: String) {
        // optString gives "" for a missing key and the text "null" for a JSON null; both drop the
        // row.
        if (value.isNotEmpty() && value != "null") rows.add(label + value)
    }

    private fun joined(array: JSONArray?): String {
        if (array == null) return ""
        // Items are joined with "、", so ["a", "b"] gives "a、b"; a missing or empty array gives "",
        // which addRow drops.
        return (0 until array.length()).joinToString("、") { array.optString(it) }
    }
}
