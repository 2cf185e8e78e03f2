/*
 * Builds the Room database that exposes a DebugEventDao for stored debug events.
 */
package com.dormevan.spidersense.data.storageManager.internal

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.storage.debugevent.DebugEventDao
import util.StringDecoder

abstract class CompleteDebugEventDatabase : RoomDatabase() {

    abstract fun eventDao(): DebugEventDao

    companion object {
        fun createDatabase(context: Context): CompleteDebugEventDatabase {
            // With destructive fallback, a schema version change that has no migration drops and
            // recreates the tables, which erases stored events.
            return Room.databaseBuilder(
                context,
                CompleteDebugEventDatabase::class.java,
                StringDecoder.decode("", 16)
            ).fallbackToDestructiveMigration().build()
        }
    }
}
