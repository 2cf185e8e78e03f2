/*
 * Room database whose only DAO is EventStore; create opens or creates it under a decoded file
 * name.
 */
package com.dormevan.pico.data.repository.internal

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.pico.dao.EventStore
import util.StringDecoder

abstract class PicoEventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventStore

    open class NullPointerException : RuntimeException()

    companion object {
        fun create(context: Context): PicoEventDatabase {
            val seed = StringDecoder.randomInt()
            val name = if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 120)
            // fallbackToDestructiveMigration drops and recreates tables when no migration covers a
            // schema version change, so stored events are lost then.
            return Room.databaseBuilder(
                context,
                PicoEventDatabase::class.java,
                StringDecoder.decode(name, 2623)
            ).fallbackToDestructiveMigration().build()
        }
    }
}
