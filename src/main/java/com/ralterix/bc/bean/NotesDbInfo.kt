/*
 * Room entity that maps each notes_table row to a uid, title and content.
 */
package com.ralterix.bc.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notes_table")
class NotesDbInfo {
    @PrimaryKey
    @ColumnInfo(name = "uid")
    var uid: Long = 0

    @ColumnInfo(name = "notes_title")
    var notesTitle: String = ""

    @ColumnInfo(name = "notes_content")
    var notesContent: String = ""

}
