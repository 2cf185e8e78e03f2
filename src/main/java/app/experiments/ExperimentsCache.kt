/*
 * Saves a map of experiment names to integers in a KeyValueStorage, storing values as Double and
 * turning them back into Int on read. Both accessors lock on store. They use its in-memory cache
 * when cacheInMemory is set, and otherwise fall back to the backing SharedPreferences, where the
 * map is stored as JSON through the store's Moshi instance. Reading gives null when the key was
 * never written.
 */
package app.experiments

import resources.strings.EncodedStrings
import android.content.Context
import java.io.IOException
import kotlin.reflect.KClass
import app.serialization.MoshiHolder
import storage.KeyValueStorage
import text.TextDecoder
import util.StringDecoder

class ExperimentsCache(context: Context) {

    var experiments: Map<String, Int>?
        get() {
            // The result is cast to Map<String, Double> because Moshi reads untyped JSON numbers
            // as Double. mapValues then truncates each one with toInt, so 2.0 becomes 2.
            val stored = synchronized(store) {
                // A key that was never stored makes the getter return null.
                if (!store.contains(cacheKey)) {
                    return@synchronized null
                }
                if (store.cacheInMemory) {
                    // A cached entry is used only if it is a Map; otherwise the value is read
                    // again from preferences.
                    val cached = store.getCache()[cacheKey] as? Map<*, *>
                    if (cached != null) {
                        return@synchronized cached
                    }
                }
                val name = cacheKey.name
                // Anything that is not a primitive is stored as JSON
                val readJson = {
                    try {
                        store.getSharedPreferences().getString(name, EncodedStrings.DEFAULT_VALUE)
                            ?.let { store.moshi.adapter(Map::class.java).fromJson(it) }
                    } catch (e: IOException) {
                        null
                    }
                }
                // Because type is fixed to Map::class, the when below always takes the else branch
                // and reads JSON.
                val type: KClass<*> = Map::class
                val value: Any? = when (type) {
                    Boolean::class -> store.getSharedPreferences().getBoolean(name, false)
                    Int::class -> store.getSharedPreferences().getInt(name, 0)
                    Long::class -> store.getSharedPreferences().getLong(name, 0L)
                    Float::class -> store.getSharedPreferences().getFloat(name, 0.0f)
                    String::class -> store.getSharedPreferences().getString(name, "")
                        ?: throw NullPointerException(TextDecoder.decode("", -103))
                    else -> readJson()
                }
                if (store.cacheInMemory && value != null) {
                    store.getCache()[cacheKey] = value
                }
                value
            } as Map<String, Double>?
            return stored?.mapValues { it.value.toInt() }
        }
        set(experiments) {
            // Assigning null throws at !!. Values become Double so the cached map has the same
            // shape as one parsed from JSON.
            val values = experiments!!.mapValues { it.value.toDouble() }
            synchronized(store) {
                if (store.cacheInMemory) {
                    store.getCache()[cacheKey] = values
                }
                val name = cacheKey.name
                val editor = store.getSharedPreferences().edit()
                // values is a Map, so only the else branch applies and the map is written as JSON.
                when (val value: Any = values) {
                    is Boolean -> editor.putBoolean(name, value)
                    is Int -> editor.putInt(name, value)
                    is Long -> editor.putLong(name, value)
                    is Float -> editor.putFloat(name, value)
                    is String -> editor.putString(name, value)
                    else -> editor.putString(name, store.moshi.adapter(Map::class.java).toJson(values))
                }
                // apply writes in the background; the cache set above already serves the new map
                // to reads.
                editor.apply()
                store.put(cacheKey, values)
            }
        }

    companion object {
        private val cacheKey: KeyValueStorage.Key<Map<String, Double>> =
            KeyValueStorage.Key(StringDecoder.decode(227, ""))
    }

    /**
     * The store is unencrypted and shares the app-wide Moshi instance used for the JSON above.
     */
    private val store = KeyValueStorage(
        StringDecoder.decode(-8, ""),
        context,
        encrypted = false,
        moshi = MoshiHolder.moshi
    )
}
