/*
 * Shows a list of strings in a RecyclerView, one row per entry. onCreateViewHolder inflates each
 * row through data binding, so onBindViewHolder can later recover that binding from the row view
 * and write the string for its position into the text field. The holder itself keeps no
 * references.
 */
package com.ralterix.bc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.binding.AdapterChengyuBinding
import java.util.ArrayList

class ChengyuAdapter(val context: Context, val dataList: ArrayList<String>) :
    RecyclerView.Adapter<ChengyuAdapter.ChengyuViewHolder>() {


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChengyuViewHolder {
        val root = DataBindingUtil.inflate<AdapterChengyuBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_chengyu,
            parent,
            false
        ).root

        return ChengyuViewHolder(root)
    }

    override fun onBindViewHolder(holder: ChengyuViewHolder, position: Int) {
        // The holder stores no binding, so it is looked up from the item view; a null result
        // leaves the recycled row showing its previous text.
        val binding: AdapterChengyuBinding? = DataBindingUtil.getBinding(holder.itemView)


        if (binding != null) {
            binding.chengyuText.text = dataList[position]
        }
    }


    inner class ChengyuViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {


    }
}
