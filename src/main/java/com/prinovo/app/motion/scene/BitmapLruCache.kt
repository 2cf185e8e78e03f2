/*
 * Caches bitmaps under a byte budget picked from total device memory, and registers each new cache
 * weakly in the shared bitmapCaches list, pruning collected entries.
 */
package com.prinovo.app.motion.scene

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

/**
 * Tiers use strict comparisons, so a device with 3.5 GB total memory gets the 450 MB budget.
 */
class BitmapLruCache<KEY : Any>(
    maxSize: Int = if (DeviceInfo.instance.getTotalMemory() > 4 * GB) 629145600 // 600 MB
                   else if (DeviceInfo.instance.getTotalMemory() > 3 * GB) 471859200 // 450 MB
                   else if (DeviceInfo.instance.getTotalMemory() > 2 * GB) 314572800 // 300 MB
                   else if (DeviceInfo.instance.getTotalMemory() > GB * 1L) 157286400 // 150 MB
                   else 78643200, // 75 MB
    val tag: String? = null
) : LruCache<KEY, Bitmap>(maxSize) {
    init {
        bitmapCaches.add(WeakReference(this))
        // Drop references to caches that have already been collected
        bitmapCaches.removeAll { it.get() == null }
    }

    override fun sizeOf(key: KEY, value: Bitmap?): Int {
        // Sizes are allocated bytes, so eviction tracks memory rather than entry count; null
        // counts as zero.
        return value?.allocationByteCount ?: 0
    }
}
