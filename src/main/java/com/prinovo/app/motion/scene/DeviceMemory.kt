package com.prinovo.app.motion.scene

import java.io.File
import java.lang.ref.WeakReference

/** One gibibyte, in bytes. */
const val GB = 1024L * 1024L * 1024L

/** What the image caches need to know of the device. */
class DeviceInfo private constructor() {

    /** Physical memory in bytes, from the kernel's MemTotal; 0 when it can't be read. */
    fun getTotalMemory(): Long = memTotal

    private val memTotal: Long by lazy {
        runCatching {
            File("/proc/meminfo").useLines { lines ->
                lines.firstOrNull { it.startsWith("MemTotal:") }
                    ?.split(Regex("\\s+"))?.getOrNull(1)?.toLong()?.times(1024L)
            }
        }.getOrNull() ?: 0L
    }

    companion object {
        val instance = DeviceInfo()
    }
}

/** Every [BitmapLruCache] made, held weakly so that the list keeps none alive. */
val bitmapCaches = ArrayList<WeakReference<BitmapLruCache<*>>>()

/** Frees image cache memory: all of it when [everything], else half of each cache. */
fun trimImageCacheMemory(everything: Boolean) {
    val caches = synchronized(bitmapCaches) { bitmapCaches.mapNotNull { it.get() } }
    for (cache in caches) {
        if (everything) cache.evictAll() else cache.trimToSize(cache.maxSize() / 2)
    }
}
