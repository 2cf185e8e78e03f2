package com.dormevan.pico.data.repository.internal

import android.content.Context
import app.pico.dao.EventStore
import storage2.DatabaseBuilders
import storage2.DebugDatabase
import util.StringDecoder

abstract class PicoEventDatabase : DebugDatabase() {
    abstract fun eventDao(): EventStore

    open class NullPointerException : RuntimeException()

    companion object {
        fun create(context: Context): PicoEventDatabase {
            val seed = StringDecoder.randomInt()
            val name = if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 120)
            return DatabaseBuilders.newBuilder(
                context,
                PicoEventDatabase::class.java,
                StringDecoder.decode(name, 2623)
            ).configure().build() as PicoEventDatabase
        }
    }
}
