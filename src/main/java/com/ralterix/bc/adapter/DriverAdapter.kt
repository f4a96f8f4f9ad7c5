/*
 * Shows driving-test questions in a RecyclerView, each with an image, a numbered question, answer
 * options, the correct answer and an explanation. Rows are inflated with data binding, and
 * onBindViewHolder recovers that binding from the row view to fill it. The answer code, a string
 * from "1" to "4", becomes a letter A to D. When options C and D are both empty, the row hides C
 * and D and shows only the correct one of A and B.
 */
package com.ralterix.bc.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralterix.bc.bean.DriverBean
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.binding.AdapterDriverBinding

class DriverAdapter(val context: Context, val data: List<DriverBean.Driver>) :
    RecyclerView.Adapter<DriverAdapter.DriverViewHolder>() {


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        val root = DataBindingUtil.inflate<AdapterDriverBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_driver,
            parent,
            false
        ).root

        return DriverViewHolder(root)
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        val binding: AdapterDriverBinding? = DataBindingUtil.getBinding(holder.itemView)


        if (binding != null) {

            val info: DriverBean.Driver = data[position]

            // Glide loads the image from info.url into the avatar view asynchronously, tied to the
            // adapter's context.
            Glide.with(context)
                .load(info.url)
                .into(binding.driverAvatar)

            // Numbering is 1-based: position 0 shows "1、" followed by the question.
            binding.driverNoteText.text = (position + 1).toString() + "、" + info.question

            // Answer codes other than "1" to "4" match no branch, so a recycled row keeps the
            // answer text it showed before.
            when (info.answer) {
                "1" -> {
                    binding.driverNameText.text = "正确答案：A"
                }
                "2" -> {
                    binding.driverNameText.text = "正确答案：B"
                }
                "3" -> {
                    binding.driverNameText.text = "正确答案：C"
                }
                "4" -> {
                    binding.driverNameText.text = "正确答案：D"
                }
            }



            // Two-option question: hide options C and D
            if (TextUtils.isEmpty(info.item3) && TextUtils.isEmpty(info.item4)) {
                binding.driverStatusText.visibility = View.GONE
                binding.driverRatingText.visibility = View.GONE

                // With two options, only the correct option stays visible. Answer "1" keeps A and
                // hides B, and answer "2" keeps B and hides A. Any other answer leaves the
                // visibility of A and B as the recycled row last had it.
                if (info.answer == "1") {
                    binding.driverLicenseText.visibility = View.GONE
                    binding.driverCarText.visibility = View.VISIBLE
                } else if (info.answer == "2") {
                    binding.driverCarText.visibility = View.GONE
                    binding.driverLicenseText.visibility = View.VISIBLE
                }

            } else {
                // All four options are made visible again because a recycled row may have had some
                // of them hidden by a two-option question.
                binding.driverCarText.visibility = View.VISIBLE
                binding.driverLicenseText.visibility = View.VISIBLE
                binding.driverStatusText.visibility = View.VISIBLE
                binding.driverRatingText.visibility = View.VISIBLE
            }

            // Option texts are written to all four views whatever their visibility.
            binding.driverCarText.text = "A. " + info.item1
            binding.driverLicenseText.text = "B. " + info.item2
            binding.driverStatusText.text = "C. " + info.item3
            binding.driverRatingText.text = "D. " + info.item4
            binding.driverPhoneText.text = "解析说明：" + info.explains


        }
    }


    inner class DriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }
}
