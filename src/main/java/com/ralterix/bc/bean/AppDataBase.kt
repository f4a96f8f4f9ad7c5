/*
 * Room database class for the NotesDbInfo table at schema version 1; Room supplies the DAO behind
 * getNotesInfo.
 */
package com.ralterix.bc.bean

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The notes database ("notes-location-db"); one table, notes_table.
 */
@Database(entities = [NotesDbInfo::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun getNotesInfo(): NotesInfoDao
}
