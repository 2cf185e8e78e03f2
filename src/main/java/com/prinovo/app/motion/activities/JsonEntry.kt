/*
 * Reads a name and an integer value from a JSON object at construction and exposes both through
 * accessors.
 */
package com.prinovo.app.motion.activities

import util.StringDecoder
import org.json.JSONObject

internal class JsonEntry(jsonObj: JSONObject) {
    private val name: String
    private val value: Int

    fun entryName(): String { return name }

    fun entryValue(): Int { return value }

    init {
        var str: String = jsonObj.getString(StringDecoder.decode("", 5)) ?: StringDecoder.decode("", 61)
        name = str

        // For one particular name, value is 0 and the number key is never read. Otherwise, getInt
        // throws if that key is missing or not numeric.
        value = if (name == StringDecoder.decode("", 84)) 0 else jsonObj.getInt(StringDecoder.decode("", 149))
    }
}
