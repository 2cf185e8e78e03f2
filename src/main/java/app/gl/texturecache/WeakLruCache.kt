package app.gl.texturecache

import java.util.LinkedList
import java.util.WeakHashMap

class WeakLruCache<K : Any, V : Any>(
    private val releaser: (V) -> Unit,
    private val canRelease: (V) -> Boolean = { true },
    private val sizeOf: (V) -> Long = { 1L },
    private val maxSize: Long = Long.MAX_VALUE
) {
    private val map = WeakHashMap<K, V>()
    private val lruList = LinkedList<V>()
    private var currentSize = 0L

    /** Releases entries from the front of the LRU list until the size is within [maxSize]. */
    private fun trimToSize() {
        if (currentSize <= maxSize || lruList.isEmpty()) return
        val iterator = lruList.iterator()
        while (iterator.hasNext() && currentSize > maxSize) {
            val entry = iterator.next()
            if (evictValue(entry, removeFromMap = true)) {
                iterator.remove()
            }
        }
    }

    /**
     * Releases a value via [releaser] if [canRelease] allows, optionally removes it from
     * [map], and subtracts its size from [currentSize]. Returns false if the release was refused.
     */
    private fun evictValue(value: V, removeFromMap: Boolean): Boolean {
        if (!canRelease(value)) return false
        if (removeFromMap) {
            map.values.remove(value)
        }
        val size = sizeOf(value)
        releaser(value)
        currentSize -= size
        return true
    }

    /**
     * Releases and drops values from [lruList] that are no longer present in [map].
     */
    private fun removeCollectedEntries() {
        if (map.size == lruList.size) return
        val toRelease = map.values.toSet()
        lruList.removeAll { it !in toRelease && evictValue(it, removeFromMap = false) }
    }

    /**
     * Releases collected entries and enforces the size limit.
     */
    fun cleanUp() {
        removeCollectedEntries()
        trimToSize()
    }

    fun remove(key: K): V? {
        val old = map.remove(key) ?: return null
        lruList.remove(old)
        currentSize -= sizeOf(old)
        removeCollectedEntries()
        return old
    }

    fun put(key: K, value: V) {
        removeCollectedEntries()
        val old = map.put(key, value)
        if (old != null) {
            lruList.remove(old)
            if (old === value) {
                // The same value again: it stays, only its size is counted once
                currentSize -= sizeOf(old)
            } else if (!evictValue(old, removeFromMap = false)) {
                // Release was refused; keep the old value tracked at the front of the list
                lruList.addFirst(old)
            }
        }
        currentSize += sizeOf(value)
        trimToSize()
        lruList.addLast(value)
    }

    fun snapshotAndClear(): List<V> {
        val snapshot = lruList.toList()
        lruList.clear()
        map.clear()
        currentSize = 0L
        return snapshot
    }

    /** The value under [key]; else [create]'s value, put under [key]. */
    fun getOrPut(key: K, create: () -> V): V = get(key) ?: create().also { put(key, it) }

    fun get(key: K): V? {
        removeCollectedEntries()
        val value = map[key] ?: return null
        if (lruList.remove(value)) {
            lruList.addLast(value)
            return value
        } else {
            throw IllegalStateException("")
        }
    }
}
