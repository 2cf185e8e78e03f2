/*
 * Exposes a SharedPreferences store as a MutableMap from String keys to values of one type T,
 * where the runtime type of defaultValue picks which typed getter and setter is used. get and put
 * go through read and store, which switch on that type; enums are kept by their name and
 * BoundedStringList as newline-joined text. When cached is true, a private map holds values
 * already read or written, and read answers from it before touching prefs. The bulk views
 * (entries, keys, values) read prefs.all directly and never consult the cache.
 */
package com.prinovo.app.motion.persist

import android.content.SharedPreferences
import util.StringDecoder
import java.util.NoSuchElementException

/**
 * defaultValue is both the fallback for missing keys and the type tag: with a String default every
 * key is written with putString, so each value put must share that runtime type or the cast in
 * store fails.
 */
internal class SharedPrefsMap<T : Any>(private val prefs: SharedPreferences, private val
        defaultValue: T, private val cached: Boolean) : MutableMap<String, T> {

    /**
     * Only filled when cached is true; store and read write to it, removeKey drops single keys and
     * clear empties it. Edits made to prefs outside this map are not seen for keys already cached.
     */
    private val cache = mutableMapOf<String, T>()

    override fun get(key: String): T? {
        try {
            return read(key)
        } catch (ex: ArrayIndexOutOfBoundsException) {
            return null
        }
    }

    override fun put(key: String, value: T): T? {
        try {
            return store(key, value)
        } catch (ex: ArrayIndexOutOfBoundsException) {
            return null
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, T>>
        get() = allEntries()

    override fun containsKey(key: String): Boolean {
        try {
            return hasKey(key)
        } catch (ex: ArrayIndexOutOfBoundsException) {
            return false
        }
    }

    override val keys: MutableSet<String>
        get() = allKeys()

    override fun remove(key: String): T? {
        try {
            return removeKey(key)
        } catch (ex: ArrayIndexOutOfBoundsException) {
            return null
        }
    }

    override fun putAll(from: Map<out String, T>) {
        // Keys whose value in from is null are skipped rather than stored.
        from.keys.forEach {
            val value = from[it]
            if (value != null) {
                store(it, value)
            }
        }
    }
    override val values: MutableCollection<T>
        get() = allValues()

    override val size: Int
        get() = count()

    override fun isEmpty(): Boolean {
        try {
            return prefs.all.isEmpty()
        } catch (ex: ArrayIndexOutOfBoundsException) {
            return false
        }
    }

    override fun clear() {
        if (cached) { cache.clear() }
        // apply writes to disk asynchronously, but the in-memory prefs are cleared at once, so
        // reads right after see defaults.
        prefs.edit().clear().apply()
    }

    override fun containsValue(value: T): Boolean {
        try {
            return prefs.all.values.contains(value)
        } catch (ex: ArrayIndexOutOfBoundsException) {
            return false
        }
    }



    internal fun store(key: String, value: T): T? {
        // The previous value is fetched before the cache is overwritten; for an absent key it is
        // the default rather than null, since read falls back to defaultValue.
        val oldVal = get(key)
        if (cached) {
            cache[key] = value
        }

        when (defaultValue) {
            is Enum<*> -> {
                prefs.edit().putString(key, (value as Enum<*>).name).apply()
            }

            is String -> {
                prefs.edit().putString(key, value as String).apply()
            }

            is Boolean -> {
                prefs.edit().putBoolean(key, value as Boolean).apply()
            }

            is Int -> {
                prefs.edit().putInt(key, value as Int).apply()
            }

            is Float -> {
                prefs.edit().putFloat(key, value as Float).apply()
            }

            is Long -> {
                prefs.edit().putLong(key, value as Long).apply()
            }

            is Set<*> -> {
                prefs.edit().putStringSet(key, value as Set<String>).apply()
            }

            is BoundedStringList -> {
                // Entries are joined with a newline, so an entry that itself contains a newline
                // comes back from read as two entries; an empty list is stored as an empty string.
                prefs.edit().putString(key, (value as BoundedStringList).data.joinToString(separator = "\n")).apply()
            }

            else -> throw UnsupportedOperationException()

        }

        return oldVal
    }

    internal fun read(key: String): T? {
        if (cached) {
            if (cache.containsKey(key)) {
                return cache[key]
            }
        }
        return when (defaultValue) {
            is Enum<*> -> {
                // The stored name is matched against the constants of defaultValue's enum class; a
                // stored name not among them raises NoSuchElementException instead of returning
                // the default.
                val name = prefs.getString(key, (defaultValue as Enum<*>).name)
                val enumClass: Class<T> = defaultValue.javaClass
                enumClass.enumConstants!!.firstOrNull { (it as Enum<*>).name == name }
                        ?: throw NoSuchElementException(StringDecoder.decode("", 6))
            }

            is String -> {
                prefs.getString(key, defaultValue as String) as? T
            }

            is Boolean -> {
                prefs.getBoolean(key, defaultValue as Boolean) as? T
            }

            is Int -> {
                prefs.getInt(key, defaultValue as Int) as? T
            }

            is Float -> {
                prefs.getFloat(key, defaultValue as Float) as? T
            }

            is Long -> {
                prefs.getLong(key, defaultValue as Long) as? T
            }

            is Set<*> -> {
                (prefs.getStringSet(key, defaultValue as Set<String>) as? T)
            }

            is BoundedStringList -> {
                val stringValue = prefs.getString(key, null)
                // An empty string maps back to an empty list, because splitting an empty string
                // would yield one empty entry; only data is replaced, and the other fields come
                // from defaultValue through copy.
                if (stringValue != null) (defaultValue as BoundedStringList).copy(data = if (stringValue.isEmpty()) emptyList() else stringValue.split('\n')) as? T
                else defaultValue
            }

            else -> throw UnsupportedOperationException()

        }?.also {
            if (cached) {
                // Defaults returned for missing keys are cached too, so later reads of that key
                // keep returning the default even if prefs gains a value elsewhere.
                cache[key] = it
            }
        }
    }


    fun allEntries(): MutableSet<MutableMap.MutableEntry<String, T>> {
        // Entries are built from a snapshot of prefs.all, so setValue on one changes only that
        // PrefEntry and never writes back to prefs.
        return prefs.all.entries.asSequence().map { PrefEntry(it.key, it.value!! as T) }
                .toMutableSet()
    }

    fun allKeys(): MutableSet<String> {
        return try {
            prefs.all.keys.toMutableSet()
        } catch (ex: ArrayIndexOutOfBoundsException) {
            mutableSetOf()
        }
    }

    fun allValues(): MutableCollection<T> {
        return prefs.all.values.toMutableSet() as MutableCollection<T>
    }

    internal fun hasKey(key: String) = prefs.contains(key)

    internal fun count(): Int {
        throw NotImplementedError(StringDecoder.decode("", 40) + StringDecoder.decode("", 12))
    }

    internal fun removeKey(key: String): T? {
        return try {
            // hasKey is checked first so that removing an absent key returns null rather than the
            // default that get would give.
            val oldVal = if (hasKey(key)) get(key) else null
            prefs.edit().remove(key).apply()

            if (cached) {
                cache.remove(key)
            }
            oldVal
        } catch (ex: ArrayIndexOutOfBoundsException) {
            null
        }
    }

    /**
     * Holds a key and value detached from prefs; setValue swaps the held value and returns the one
     * held before.
     */
    private class PrefEntry<T : Any>(private val entryKey: String, private var entryValue: T) : MutableMap.MutableEntry<String, T> {
        override fun setValue(newValue: T): T {
            val oldValue = value
            replaceValue(newValue)
            return oldValue
        }

        fun replaceValue(newValue: T) {
            try {
                entryValue = newValue
            } catch (ex: ArrayIndexOutOfBoundsException) {
                // NO-OP
            }
        }

        override val key: String
            get() = entryKey
        override val value: T
            get() = entryValue
    }
}
