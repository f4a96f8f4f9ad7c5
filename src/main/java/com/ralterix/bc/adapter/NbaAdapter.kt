/*
 * Shows basketball game rows in a RecyclerView, each with a start time, both team names, both
 * scores and a status label. onCreateViewHolder inflates each row with data binding, and
 * onBindViewHolder recovers that binding from the row view to copy in the entry at the position.
 */
package com.ralterix.bc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.bc.bean.NBAInfoBean
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.binding.DataBindingBase
import java.util.ArrayList

class NbaAdapter(val context: Context, val dataList: ArrayList<NBAInfoBean.NBAListInfo>) :
    RecyclerView.Adapter<NbaAdapter.NbaViewHolder>() {


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NbaViewHolder {
        val root = DataBindingUtil.inflate<DataBindingBase>(
            LayoutInflater.from(context),
            R.layout.item_nba_layout,
            parent,
            false
        ).root

        return NbaViewHolder(root)
    }

    override fun onBindViewHolder(holder: NbaViewHolder, position: Int) {
        val binding: DataBindingBase? = DataBindingUtil.getBinding(holder.itemView)

        if (binding != null) {

            val info: NBAInfoBean.NBAListInfo = dataList[position]

            // Time, team names and scores are copied as given, with no formatting.
            binding.timeStartText.text = info.time_start

            binding.team1Text.text = info.team1
            binding.team2Text.text = info.team2

            binding.team1ScoreText.text = info.team1_score
            binding.team2ScoreText.text = info.team2_score

            // Status codes "1" to "4" map to not started, in progress, finished and postponed. Any
            // other value matches no branch and leaves the status text that a recycled row showed
            // before.
            when (info.status) {
                "1" -> {
                    binding.statusText.text = "未开赛"
                }
                "2" -> {
                    binding.statusText.text = "进行中"
                }
                "3" -> {
                    binding.statusText.text = "完赛"
                }
                "4" -> {
                    binding.statusText.text = "延期"
                }
            }


        }
    }


    inner class NbaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }
}
