/*
 * Room DAO for insert, update, delete, full listing and single lookup on notes_table, all keyed by
 * uid.
 */
package com.ralterix.bc.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotesInfoDao {

    /**
     * Finds the row by its uid primary key, and no matching row leaves the table unchanged.
     */
    @Update
    fun updateNotes(notesDbInfo: NotesDbInfo)

    /**
     * The default conflict strategy aborts, so inserting an existing uid throws.
     */
    @Insert
    fun insertNotes(notesDbInfo: NotesDbInfo)

    @Delete
    fun deleteNotes(notesDbInfo: NotesDbInfo)

    @Query("SELECT * FROM notes_table")
    fun getAll(): List<NotesDbInfo>

    @Query("SELECT * FROM notes_table WHERE uid == :mUid")
    fun getInfoForKey(mUid: Long): NotesDbInfo

}
