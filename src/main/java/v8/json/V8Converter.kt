/*
 * Converts J2V8 objects and arrays into PrimitiveMap/PrimitiveList or org.json
 * JSONObject/JSONArray trees by walking their keys or indexes and recursing into nested arrays and
 * objects. Booleans, ints, doubles and strings are copied across, while runtime and function
 * values are skipped. Each fetched value that is Releasable is closed after it is copied, so only
 * the converted copy outlives the call. The two safe getters turn any exception from a typed
 * lookup into null.
 */
package v8.json

import app.serialization2.PrimitiveList
import app.serialization2.PrimitiveMap
import com.eclipsesource.v8.Releasable
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object
import org.json.JSONArray
import org.json.JSONObject

/**
 * Undefined input yields an empty map rather than null, unlike toJsonObject.
 */
fun V8Object.toMap(): PrimitiveMap {
    if (this.isUndefined) {
        return PrimitiveMap()
    }

    val result = PrimitiveMap()

    val keys = this.keys
    for (key in keys) {
        val value = this[key]

        // Branch order matters: V8, V8Function and V8Array are V8Object subtypes, so they must be
        // tested before the V8Object branch or they would be converted as plain maps. A value
        // matching no branch, such as null, is dropped from the result.
        when (value) {
            is Boolean -> {
                result.putBoolean(key, value)
            }

            is Int -> {
                // Integral numbers arrive as Int and fractional ones as Double, so both map to
                // putNumber; for example 3 becomes an Int and 3.5 a Double.
                result.putNumber(key, value)
            }

            is Double -> {
                result.putNumber(key, value)
            }

            is String -> {
                result.putString(key, value)
            }

            is V8,
            is V8Function,
            -> {
                // ignored
            }

            is V8Array -> {
                result.putList(key, value.toList())
            }

            is V8Object -> {
                result.putMap(key, value.toMap())
            }
        }

        // The nested handle is released only after the recursive conversion has finished reading
        // it.
        if (value is Releasable) {
            value.close()
        }
    }

    return result
}

/**
 * A V8Object returned here is a native handle that the caller must close.
 */
fun V8Object.safeGetObject(key: String): V8Object? {
    return try {
        this.getObject(key)
    } catch (ex: Exception) {
        null
    }
}

/**
 * Mirrors toMap element by element, keeping index order; skipped or unmatched elements shorten the
 * list instead of leaving gaps.
 */
fun V8Array.toList(): PrimitiveList {
    if (this.isUndefined) {
        return PrimitiveList()
    }

    val result = PrimitiveList()

    for (i in 0 until this.length()) {
        val value = this[i]
        when (value) {
            is Boolean -> {
                result.addBoolean(value)
            }

            is Int -> {
                result.addNumber(value)
            }

            is Double -> {
                result.addNumber(value)
            }

            is String -> {
                result.addString(value)
            }

            is V8,
            is V8Function,
            -> {
                // ignored
            }

            is V8Array -> {
                result.addList(value.toList())
            }

            is V8Object -> {
                result.addMap(value.toMap())
            }
        }

        if (value is Releasable) {
            value.close()
        }
    }
    return result

}

fun V8Object.safeGetString(key: String): String? {
    return try {
        this.getString(key)
    } catch (ex: Exception) {
        null
    }
}

/**
 * Undefined input returns null, so a nested undefined object is passed to put as null.
 */
fun V8Object.toJsonObject(): JSONObject? {
    if (this.isUndefined) {
        return null
    }
    val result = JSONObject()

    val keys = this.keys

    for (key in keys) {
        val value = this[key]

        when (value) {
            is Boolean -> {
                result.put(key, value)
            }

            is Int -> {
                result.put(key, value)
            }

            is Double -> {
                result.put(key, value)
            }

            is String -> {
                result.put(key, value)
            }

            is V8,
            is V8Function,
            -> {
                // ignored
            }

            is V8Array -> {
                result.put(key, value.toJsonArray())
            }

            is V8Object -> {
                result.put(key, value.toJsonObject())
            }
        }

        if (value is Releasable) {
            value.close()
        }

    }

    return result

}

/**
 * The empty array is created before the undefined check, so undefined input yields an empty
 * JSONArray, never null, despite the nullable return type.
 */
fun V8Array.toJsonArray(): JSONArray? {
    val result = JSONArray()

    if (this.isUndefined) {
        return result
    }

    for (i in 0 until this.length()) {
        val value = this[i]
        when (value) {
            is Boolean -> {
                result.put(value)
            }

            is Int -> {
                result.put(value)
            }

            is Double -> {
                result.put(value)
            }

            is String -> {
                result.put(value)
            }

            is V8,
            is V8Function,
            -> {
                // ignored
            }

            is V8Array -> {
                result.put(value.toJsonArray())
            }

            is V8Object -> {
                result.put(value.toJsonObject())
            }

        }

        if (value is Releasable) {
            value.close()
        }
    }

    return result
}
