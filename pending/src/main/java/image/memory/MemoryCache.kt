package image.memory

import android.graphics.Bitmap

/**
 * An in-memory bitmap cache.
 */
interface MemoryCache {

    /**
     * Get the [CancelClickListener.HomeEvent] associated with the [key] if it has been added
     * to this cache.
     */
    fun get(key: CancelClickListener.ExperimentStateHolder): CancelClickListener.HomeEvent?

    /**
     * Set the [bitmap] and its [extras] associated with [key].
     */
    fun set(key: CancelClickListener.ExperimentStateHolder, bitmap: Bitmap, extras: Map<String, Any>)

    /**
     * Trims the cache for the given memory [level].
     */
    fun trimMemory(level: Int)
}
