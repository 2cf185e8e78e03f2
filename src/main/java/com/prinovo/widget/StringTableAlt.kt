package com.prinovo.widget

/** One of the hidden-text helpers (see util.StringDecoder): it decodes nothing, each call hands back its text. */
object StringTableAlt {
    operator fun get(text: String, key: Int): String = text

    operator fun get(key: Int, text: String): String = text

    fun decode(text: String, key: Int): String = text

    object StringDecoder {
        fun decode(text: String, key: Int): String = text
    }
}
