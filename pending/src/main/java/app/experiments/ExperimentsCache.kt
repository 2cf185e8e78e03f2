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
            val stored = synchronized(store) {
                if (!store.contains(cacheKey)) {
                    return@synchronized null
                }
                if (store.isCacheEnabled()) {
                    val cached = store.cache()[cacheKey] as? Map<*, *>
                    if (cached != null) {
                        return@synchronized cached
                    }
                }
                val name = cacheKey.name()
                // Anything that is not a primitive is stored as JSON
                val readJson = {
                    try {
                        store.preferences().getString(name, EncodedStrings.DEFAULT_VALUE)
                            ?.let { store.moshi().adapter(Map::class.java).fromJson(it) }
                    } catch (e: IOException) {
                        null
                    }
                }
                val type: KClass<*> = Map::class
                val value: Any? = when (type) {
                    Boolean::class -> store.preferences().getBoolean(name, false)
                    Int::class -> store.preferences().getInt(name, 0)
                    Long::class -> store.preferences().getLong(name, 0L)
                    Float::class -> store.preferences().getFloat(name, 0.0f)
                    String::class -> store.preferences().getString(name, "")
                        ?: throw NullPointerException(TextDecoder.decode("", -103))
                    else -> readJson()
                }
                if (store.isCacheEnabled() && value != null) {
                    store.cache()[cacheKey] = value
                }
                value
            } as Map<String, Double>?
            return stored?.mapValues { it.value.toInt() }
        }
        set(experiments) {
            val values = experiments!!.mapValues { it.value.toDouble() }
            synchronized(store) {
                if (store.isCacheEnabled()) {
                    store.cache()[cacheKey] = values
                }
                val name = cacheKey.name()
                val editor = store.preferences().edit()
                when (val value: Any = values) {
                    is Boolean -> editor.putBoolean(name, value)
                    is Int -> editor.putInt(name, value)
                    is Long -> editor.putLong(name, value)
                    is Float -> editor.putFloat(name, value)
                    is String -> editor.putString(name, value)
                    else -> editor.putString(name, store.moshi().adapter(Map::class.java).toJson(values))
                }
                editor.apply()
                store.notifyChanged(cacheKey, values)
            }
        }

    companion object {
        private val cacheKey: KeyValueStorage.Key2<Map<String, Double>> =
            KeyValueStorage.Key2(StringDecoder.decode(227, ""))
    }

    private val store = KeyValueStorage(
        StringDecoder.decode(-8, ""),
        context,
        multiProcess = false,
        moshi = MoshiHolder.moshi
    )
}
