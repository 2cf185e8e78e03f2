/*
 * Converts org.json objects and arrays into J2V8 values inside a given runtime, recursing into
 * nested containers, and adds nullable getters for JSONObject fields. Each nested V8 child is
 * built, added to its parent, then closed. The returned top-level V8Object or V8Array is not
 * closed here, so the caller must release it.
 */
package v8.json

import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.toV8Object(runtime: V8): V8Object {
    val obj = V8Object(runtime)
    val keys = keys()

    while (keys.hasNext()) {
        val key = keys.next()
        // Long values become doubles before being added, so numbers beyond 2^53 lose precision.
        val value = get(key)
        when (value) {
            is Boolean -> obj.add(key, value)
            is Int -> obj.add(key, value)
            is Long -> obj.add(key, value.toDouble())
            is Double -> obj.add(key, value)
            is String -> obj.add(key, value)
            is JSONArray -> value.toV8Array(runtime).apply {
                // The parent now refers to the child, so the child's own Java handle is released
                // right away.
                obj.add(key, this)
                this.close()
            }

            is JSONObject -> {
                if (value == JSONObject.NULL) {
                    obj.addNull(key)
                }
                value.toV8Object(runtime).apply {
                    obj.add(key, this)
                    this.close()
                }
            }

            else -> {
                // Values of types not matched above are skipped; only JSONObject.NULL becomes a
                // JavaScript null.
                if (value == JSONObject.NULL) {
                    obj.addNull(key)
                }
            }
        }
    }

    return obj
}

fun JSONArray.toV8Array(runtime: V8): V8Array {
    val array = V8Array(runtime)
    var i = 0
    val length = length()

    while (i < length) {
        // Values of types not matched below are not pushed, so the V8 array can end up shorter
        // than the JSON array.
        val value = get(i)

        when {
            value is Boolean -> array.push(value)
            value is Int -> array.push(value)
            value is Long -> array.push(value)
            value is Double -> array.push(value)
            value is String -> array.push(value)
            value is JSONArray -> value.toV8Array(runtime).apply {
                array.push(this)
                this.close()
            }
            value is JSONObject -> value.toV8Object(runtime).apply {
                array.push(this)
                this.close()
            }
            value == JSONObject.NULL -> array.pushNull()
        }

        i ++
    }

    return array
}

fun JSONObject.getStringOrNull(name: String): String? =
    safeGet(name, this::getString)

fun JSONObject.getIntOrNull(name: String): Int? =
    safeGet(name, this::getInt)

fun JSONObject.getDoubleOrNull(name: String): Double? =
    safeGet(name, this::getDouble)

fun JSONObject.getBooleanOrNull(name: String): Boolean? =
    safeGet(name, this::getBoolean)

fun JSONObject.getJSONArrayOrNull(name: String): JSONArray? =
    safeGet(name, this::getJSONArray)

// Returns null when the key is missing or the value cannot be read with the given getter.
private fun <T> JSONObject.safeGet(name: String, getter: (String) -> T): T? {
    if (!has(name)) return null

    // For {"a":"x"}, getIntOrNull("a") makes getInt throw a JSONException, which ends up as null
    // here.
    return try {
        getter(name)
    } catch (e: JSONException) {
        null
    }
}
