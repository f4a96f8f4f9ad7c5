/*
 * Shows exchange-rate entries in a RecyclerView, one row per entry. onCreateViewHolder inflates
 * each row through data binding, and onBindViewHolder fetches that binding back from the row view
 * to fill eight labelled text fields from the entry at the position.
 */
package com.ralterix.bc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.bc.bean.CurrExchangeBean
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.binding.CurrencyExchangeBinding

class CurrencyExchangeAdapter(
    val context: Context,
    val data: List<CurrExchangeBean.ExchangeBean>
) :
    RecyclerView.Adapter<CurrencyExchangeAdapter.CurrencyExchangeViewHolder>() {


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CurrencyExchangeViewHolder {
        val root = DataBindingUtil.inflate<CurrencyExchangeBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_currency_exchange,
            parent,
            false
        ).root

        return CurrencyExchangeViewHolder(root)
    }

    override fun onBindViewHolder(holder: CurrencyExchangeViewHolder, position: Int) {
        // The holder keeps no fields, so the binding is found through the item view attached at
        // inflation; if it is null, a recycled row keeps the values of its previous entry.
        val binding: CurrencyExchangeBinding? = DataBindingUtil.getBinding(holder.itemView)


        if (binding != null) {
            // The numbered text views do not follow field order: text7 gets the name, text1 the
            // bank conversion price and text8 the time. Each value is prefixed with a Chinese
            // label and shown as given.
            binding.text7.text = "货币名称：" + data[position].name
            binding.text3.text = "现汇买入价：" + data[position].fBuyPri
            binding.text5.text = "现钞买入价: " + data[position].mBuyPri
            binding.text4.text = "现汇卖出价: " + data[position].fSellPri
            binding.text6.text = "现钞卖出价: " + data[position].mSellPri
            binding.text1.text = "银行折算价: " + data[position].bankConversionPri
            binding.text2.text = "发布日期: " + data[position].date
            binding.text8.text = "发布时间：" + data[position].time


        }
    }


    inner class CurrencyExchangeViewHolder(itemview: View) :
        RecyclerView.ViewHolder(itemview) {


    }
}
