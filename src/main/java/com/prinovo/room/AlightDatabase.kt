/*
 * Abstract Room database exposing a single accessor that returns an UnlockManager.
 */
package com.prinovo.room

import androidx.room.RoomDatabase
import app.unlock.UnlockManager

/**
 * The DB.
 */
abstract class AlightDatabase : RoomDatabase() {
    abstract fun getDao(): UnlockManager
}
