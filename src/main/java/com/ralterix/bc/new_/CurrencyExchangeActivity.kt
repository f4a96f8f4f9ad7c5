/*
 * Shows a list of exchange rates parsed from JSON. The JSON comes from the MMKV store when present
 * there, else from a bundled asset, and is written back to MMKV at once, so later launches read
 * the stored copy. Gson maps it to CurrExchangeBean, whose exchange list feeds
 * CurrencyExchangeAdapter in a vertical RecyclerView.
 */
package com.ralterix.bc.new_

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.ralterix.bc.adapter.CurrencyExchangeAdapter
import com.ralterix.bc.bean.CurrExchangeBean
import com.ralterix.bc.largeread.binding.CurrencyExchangeBinding2
import java.io.BufferedReader
import java.io.InputStreamReader

class CurrencyExchangeActivity : AppCompatActivity()  {
    var binding:CurrencyExchangeBinding2?=null

    fun requireBinding(): CurrencyExchangeBinding2 = binding!!

    /**
     * Joins the file's lines with no separator, so newlines are dropped; any read error is printed
     * and yields an empty string.
     */
    private fun readAsset(context: Context, fileName: String): String {
        val assets = context.resources.assets
        try {
            val inputReader = InputStreamReader(assets.open(fileName))
            val bufReader = BufferedReader(inputReader)
            var line: String? = ""
            val result = StringBuilder()
            while (bufReader.readLine().also { line = it } != null) result.append(line)
            inputReader.close()
            bufReader.close()
            return result.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CurrencyExchangeBinding2.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.includeTitle.titleText.text = "货币汇率"
        binding!!.includeTitle.backIcon.setOnClickListener { finish() }
        val exchangeJson = loadExchangeJson(this)
        // Runs on every launch, so once the asset text is copied, MMKV holds the copy read on
        // later launches.
        saveExchangeJson(exchangeJson)
        val bean = Gson().fromJson(
            exchangeJson,
            CurrExchangeBean::class.java
        )
        val adapter = CurrencyExchangeAdapter(this, bean.getExchange())
        binding!!.recycleView.setLayoutManager(LinearLayoutManager(this))
        binding!!.recycleView.setAdapter(adapter)
    }

    fun loadExchangeJson(context: Context): String? {
        val mmkv = MMKV.defaultMMKV()
        val exchangeValue: String? = mmkv.decodeString("hui:json")
        // Null and empty both count as absent, so an empty stored value falls back to the asset.
        return if (TextUtils.isEmpty(exchangeValue)) readAsset(context,"hui.json") else exchangeValue
    }

    fun saveExchangeJson(value: String?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("hui:json", value)
    }
}
