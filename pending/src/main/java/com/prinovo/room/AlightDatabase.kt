package com.prinovo.room

import app.unlock.UnlockManager
import storage2.DebugDatabase

/**
 * The DB.
 */
abstract class AlightDatabase : DebugDatabase() {
    abstract fun getDao(): UnlockManager
}
