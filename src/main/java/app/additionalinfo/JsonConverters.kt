/*
 * Converts Kotlin lists and string-keyed maps into PrimitiveList and PrimitiveMap, recursing
 * through nested lists and maps. A tree of plain values becomes a matching tree of primitive
 * containers. Values of any other type, nulls included, match no branch and are dropped without
 * error.
 */
package app.additionalinfo

import app.serialization2.PrimitiveList
import app.serialization2.PrimitiveMap
import app.serialization2.SerializableValue

/**
 * Element order is kept; for example, listOf(1, "a", listOf(true)) yields a number, a string and a
 * nested one-element list, while unmatched elements make the result shorter.
 */
fun List<Any>.toJsonArray(): PrimitiveList = PrimitiveList().apply {
    this@toJsonArray.forEach { value ->
        when (value) {
            is Boolean -> addBoolean(value)
            is Number -> addNumber(value)
            is Char -> addChar(value)
            is String -> addString(value)
            is SerializableValue -> addSerializable(value)
            is List<*> -> addList((value as List<Any>).toJsonArray())
            is Map<*, *> -> {
                addMap((value as Map<String, Any>).toJsonObject())
            }
        }
    }
}

fun Map<String, Any>.toJsonObject(): PrimitiveMap = PrimitiveMap().apply {
    this@toJsonObject.entries.forEach { entry ->
        val key = entry.key
        // Each branch casts again because entry.value is an interface property, so the is check
        // does not smart-cast it.
        when (entry.value) {
            is Boolean -> putBoolean(key, entry.value as Boolean)
            is Number -> putNumber(key, entry.value as Number)
            is Char -> putChar(key, entry.value as Char)
            is String -> putString(key, entry.value as String)
            is SerializableValue -> putSerializable(key, entry.value as SerializableValue)
            is List<*> -> putList(key, (entry.value as List<Any>).toJsonArray())
            is Map<*, *> -> {
                // A nested map is converted by the same function, so maps at any depth follow the
                // same rules.
                putMap(key, (entry.value as Map<String, Any>).toJsonObject())
            }
        }
    }
}
