/*
 * Lists stored notes as a tag cloud and opens the editor for a tapped note or for a new one.
 * initView builds the Room database before initData starts a worker thread. There, loadNotes reads
 * all notes and passes the list to a new tag adapter on the UI thread. The tag click listener
 * later reads the same list to find the tapped note's uid, and onRestart reloads it when the user
 * returns.
 */
package com.ralterix.bc.new_

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.ralterix.bc.adapter.NotesTagAdapter
import com.ralterix.bc.bean.AppDataBase
import com.ralterix.bc.bean.NotesDbInfo
import com.ralterix.bc.largeread.binding.NotesBindingBase

class NoticesListActivity : AppCompatActivity() {

    private var binding: NotesBindingBase? = null
    private var notes: ArrayList<NotesDbInfo>? = null
    private var tagAdapter: NotesTagAdapter? = null
    private var database: AppDataBase? = null

    private fun initData() {
        Thread { loadNotes() }.start()
    }

    private fun initView() {
        binding?.backButton?.setOnClickListener(this::onBackClicked)
        // This must run before initData because the worker thread reads database. The query runs
        // off the main thread because Room rejects main-thread queries by default.
        database = Room.databaseBuilder(applicationContext, AppDataBase::class.java, "notes-location-db")
            .build()
        initData()
        binding?.run {
            addButton.setOnClickListener(this@NoticesListActivity::onAddClicked)
            // This replaces the listener set at the top of initView; both handlers call finish().
            backButton.setOnClickListener(this@NoticesListActivity::onCloseClicked)
            tagCloud.setOnTagClickListener { _, _, position ->
                AddNotesActivity.launch(this@NoticesListActivity, notes!![position].uid)
            }
        }

    }

    // Runs on a worker thread; the result is shown as a tag cloud on the UI thread
    private fun loadNotes() {
        // A null database leaves notes null, and the UI step then shows the empty placeholder.
        notes = database?.getNotesInfo()?.getAll() as ArrayList<NotesDbInfo>?
        runOnUiThread {
            notes.also { data ->
                if (data != null) {
                    // An empty result shows the placeholder over an emptied cloud.
                    tagAdapter = NotesTagAdapter(this, notes)
                    binding?.tagCloud?.setAdapter(tagAdapter)
                    if (data.size > 0) {
                        binding?.emptyText!!.visibility = View.GONE
                    } else {
                        binding?.emptyText!!.visibility = View.VISIBLE
                    }
                } else {
                    binding?.emptyText!!.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotesBindingBase.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
    }

    override fun onRestart() {
        super.onRestart()
        initData()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAddClicked(view: View) {
        startActivity(Intent(this, AddNotesActivity::class.java))
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
