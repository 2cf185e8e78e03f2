package storage

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A SharedPreferences based key-value storage.
 *
 * @param name Name of the storage.
 * @param sharedPrefs The [SharedPreferences] used as the data source for the operations.
 * @param cache Map of pairs (key, value) used as the cache.
 * @param cacheInMemory Whether values are cached in memory.
 * @param encrypted Whether the storage is encrypted.
 * @param moshi The [Moshi] instance of the storage.
 */
@Deprecated("This solution allows preference access from UI thread. Therefore please use androidx.datastore.preferences instead.")
public class KeyValueStorage(
        private val name: String,
        val cacheInMemory: Boolean,
        private val encrypted: Boolean,
        val moshi: Moshi,
        private val sharedPrefs: SharedPreferences,
        private val cache: MutableMap<Key<*>, Any?>
) {
    private val weakRefs: MutableMap<Key<*>, WeakValue> = mutableMapOf()

    /**
     * @param name Name of the storage, also the name of the default [SharedPreferences].
     * @param cache An optional map of pairs (key, value) to be used as the initial cache.
     * @param cacheInMemory Whether values are cached in memory.
     * @param encrypted When true, the default [SharedPreferences] are encrypted using the
     * [androidx.security.crypto] package.
     * @param moshi The [Moshi] instance of the storage.
     */
    constructor(
            name: String,
            context: Context,
            cacheInMemory: Boolean = true,
            encrypted: Boolean,
            moshi: Moshi,
            sharedPrefs: SharedPreferences = createPreferences(context, name, encrypted),
            cache: MutableMap<Key<*>, Any?> = mutableMapOf()
    ): this(name, cacheInMemory, encrypted, moshi, sharedPrefs, cache)

    /**
     * Access the [SharedPreferences] source for the storage.
     */
    public fun getSharedPreferences(): SharedPreferences {
        return sharedPrefs
    }

    /**
     * Pushes [value] to the flow observing [key], falling back to the key's default value when [value] is `null`.
     * Forgets the key once its flow has been garbage collected.
     */
    @Suppress("UNCHECKED_CAST")
    fun<T> put(
        key: Key<T>,
        value: T?
    ) {
        weakRefs[key]?.let {
            (it.reference.get() as MutableStateFlow<Any?>?)?.let { flow ->
                flow.value = value ?: it.value as T
            } ?: run {
                weakRefs -= key
            }
        }
    }

    fun getCache(): MutableMap<Key<*>, Any?> {
        return cache
    }

    /**
     * Returns `true` if the specified [key] is in the cache or in the [SharedPreferences].
     */
    fun<T> contains(key: Key<T>): Boolean {
        synchronized(this) {
            return key in cache || key.name in sharedPrefs
        }
    }

    data class Key<T>(val name: String)
}
