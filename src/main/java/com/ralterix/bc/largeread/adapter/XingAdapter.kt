/*
 * Shows zodiac entries in a RecyclerView and opens a bundled HTML page for the one tapped.
 * addItems appends entries and refreshes the list. onBindViewHolder fills each row's icon, name
 * and date range, and attaches a click listener that passes the row position to openConstellation.
 * That method turns the position into an asset page, stores it in url, and starts EatActivity with
 * the entry's name and the page. The page chosen depends on items keeping the fixed order the
 * caller adds them in.
 */
package com.ralterix.bc.largeread.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.bc.largeread.activity.EatActivity
import com.ralterix.bc.largeread.binding.XingItemBinding
import com.ralterix.bc.largeread.zodiac.ZodiacItem

class XingAdapter (val context: Context): RecyclerView.Adapter<XingAdapter.ZodiacViewHolder>() {

    /**
     * Backing list for getItemCount and binding; it only grows, through addItems.
     */
    val items: MutableList<ZodiacItem> = mutableListOf()

    class ZodiacViewHolder(val binding: XingItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the page picked by the most recent tap; it is shared by all rows, not kept per row.
     */
    var url: String = ""

    // Picks the bundled page for the clicked constellation and opens it
    private fun openConstellation(position: Int, adapter: XingAdapter, v: View) {
        // The row index alone picks the page, e.g. position 4 sets shizi.html; a position above 11
        // matches no branch and leaves url as it was.
        when (position) {
            0 -> adapter.url = "file:///android_asset/constellation/aries.html"
            1 -> adapter.url = "file:///android_asset/constellation/taurus.html"
            2 -> adapter.url = "file:///android_asset/constellation/gemini.html"
            3 -> adapter.url = "file:///android_asset/constellation/cancer.html"
            4 -> adapter.url = "file:///android_asset/constellation/shizi.html"
            5 -> adapter.url = "file:///android_asset/constellation/virgo.html"
            6 -> adapter.url = "file:///android_asset/constellation/libra.html"
            7 -> adapter.url = "file:///android_asset/constellation/scorpio.html"
            8 -> adapter.url = "file:///android_asset/constellation/sagittarius.html"
            9 -> adapter.url = "file:///android_asset/constellation/capricornus.html"
            10 -> adapter.url = "file:///android_asset/constellation/aquarius.html"
            11 -> adapter.url = "file:///android_asset/constellation/pisces.html"
        }

        // The name goes under "TITLE" and the page under the key that EatActivity.getUrlKey()
        // returns.
        val intent = Intent(adapter.context, EatActivity::class.java).apply {
            putExtra("TITLE", adapter.items[position].name)
            putExtra(EatActivity.getUrlKey(), adapter.url)
        }

        adapter.context.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZodiacViewHolder {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        val binding = XingItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ZodiacViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun addItems(data: List<ZodiacItem>) {
        items.addAll(data)
        // Redraws every row, not only the range just added.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ZodiacViewHolder, position: Int) {
         holder.binding.icon.setImageResource(items[position].icon)
         holder.binding.nameTv.text = items[position].name
         holder.binding.monthTv.text = items[position].time

        // The listener keeps the position the row had when it was bound.
        holder.binding.root.setOnClickListener {
            openConstellation(position, this, it)
        }
    }



}
