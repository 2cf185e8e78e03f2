package com.dormevan.spidersense.data.storageManager.internal

import android.content.Context
import app.storage.debugevent.DebugEventDao
import util.StringDecoder
import storage2.GcS
import storage2.zNj

abstract class CompleteDebugEventDatabase : zNj() {

    abstract fun eventDao(): DebugEventDao

    companion object {
        fun createDatabase(context: Context): CompleteDebugEventDatabase {
            return GcS.XF(
                context,
                CompleteDebugEventDatabase::class.java,
                StringDecoder.decode("", 16)
            ).Z().qu()
        }
    }
}
