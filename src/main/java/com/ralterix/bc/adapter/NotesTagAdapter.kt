/*
 * Feeds the note list to the tag cloud: getCount gives the number of tags, and getView inflates
 * one binding per position and shows that note's title.
 */
package com.ralterix.bc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.moxun.tagcloudlib.view.TagsAdapter
import com.ralterix.bc.bean.NotesDbInfo
import com.ralterix.bc.largeread.binding.Layout3dItemBinding

/**
 * One tag per note, showing its title. Taps are left to the tag cloud, which reports the position.
 */
class NotesTagAdapter(val context: Context, val data: List<NotesDbInfo>?) : TagsAdapter() {

    override fun getCount(): Int {
        // A null list counts as zero tags; the !! in getView relies on this so that it is not
        // reached with null data.
        return data?.size ?: 0
    }

    override fun getView(context: Context, position: Int, parent: ViewGroup): View {
        // Inflated with attachToParent false, which leaves attaching the returned root to the
        // caller.
        val binding = Layout3dItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.txtName.text = data!![position].notesTitle
        return binding.root
    }
}
