/*
 * Screen that creates, edits or deletes one note stored through Room. The launch extra picks the
 * mode: a positive id loads that note on a worker thread and shows the delete control, while zero
 * or no extra opens an empty form. Save and delete run their database calls on plain threads, then
 * hop back to the UI thread to toast and close. The note field filled by the load is what delete
 * acts on.
 */
package com.ralterix.bc.new_

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.ralterix.bc.bean.AppDataBase
import com.ralterix.bc.bean.NotesDbInfo
import com.ralterix.bc.largeread.binding.ActivityAddNotesBinding

class AddNotesActivity : AppCompatActivity(){
    private var binding: ActivityAddNotesBinding? = null
    private var database: AppDataBase? = null
    /**
     * Zero means a new note; only values above zero switch the screen into edit mode.
     */
    private var noteId: Long = 0
    private var note: NotesDbInfo? = null

    companion object Launcher {
        /**
         * Stores noteId under the extra that initView reads back; pass 0 to open a blank note.
         */
        fun launch(context: Context, noteId: Long) {
            val intent = Intent(context, AddNotesActivity::class.java)
            intent.putExtra("keyId", noteId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNotesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initView()
    }

    private fun initView() {
        // A fresh Room handle is built for each screen, and every query below runs off the main
        // thread, since Room rejects main-thread access by default.
        database = Room.databaseBuilder(
            applicationContext,
            AppDataBase::class.java, "notes-location-db"
        ).build()

        noteId = intent.getLongExtra("keyId", noteId)
        if (noteId > 0) {
            binding!!.saveText.text = "修改笔记"
            binding!!.dateText.visibility = View.VISIBLE
            Thread {
                // Sets the note that the delete handler needs; until this finishes, delete does
                // nothing.
                note=database?.getNotesInfo()!!.getInfoForKey(noteId)
                runOnUiThread {
                    // contentEdit is filled from notesTitle and titleEdit from notesContent; the
                    // save handler reads them back the same way, so both places must change
                    // together.
                    binding?.contentEdit?.setText(note?.notesTitle)
                    binding?.titleEdit?.setText(note?.notesContent)
                }
            }.start()
        }
        binding?.apply {
            backImage.setOnClickListener { finish() }
            dateText.setOnClickListener {
                Thread {
                    // With no loaded note, as on a new one, the click ends silently with no toast
                    // and no finish.
                    if (note != null) {
                        database?.getNotesInfo()?.deleteNotes(note!!)
                        runOnUiThread {
                            Toast.makeText(this@AddNotesActivity, "删除成功", Toast.LENGTH_SHORT)
                                .show()
                            finish()
                        }
                    }
                }.start()
            }
            saveText.setOnClickListener {
                if (TextUtils.isEmpty(binding!!.contentEdit.text.toString())) {
                    Toast.makeText(this@AddNotesActivity, "请输入标题", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding!!.titleEdit.text.toString())) {
                    Toast.makeText(this@AddNotesActivity, "请输入笔记内容", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val savedNote = NotesDbInfo()
                savedNote.notesTitle = binding!!.contentEdit.text.toString()
                savedNote.notesContent = binding!!.titleEdit.text.toString()
                if (noteId > 0) {
                    savedNote.uid = noteId
                } else {
                    // A new note takes the current time in milliseconds as its key, which is above
                    // zero, so launching with that key later opens edit mode.
                    savedNote.uid = System.currentTimeMillis()
                }
                // The toast and finish wait for the write, so the list reloads with it.
                Thread {
                    if(noteId>0){
                        database?.getNotesInfo()?.updateNotes(savedNote)
                    }else{
                        database?.getNotesInfo()?.insertNotes(savedNote)
                    }
                    runOnUiThread {
                        Toast.makeText(this@AddNotesActivity, "保存成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }.start()
            }
        }
    }
}
