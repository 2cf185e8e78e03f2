/*
 * Tracks weakly referenced texture LRU caches, trims them together, and assigns integer ids to
 * Uris. trimUnreferenced bumps the generation and drops cleared references. While holding the
 * references list lock, it asks each live non-high-res cache to resize toward 75% of their
 * combined size. The size and max-size each pass frees are added to cachedBytes and pendingCount,
 * which getters expose.
 */
package texture.cache

import android.net.Uri
import app.logging2.TaggedLog
import text.StringTable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

object TextureCache {

    private val idByUri = ConcurrentHashMap<Uri, Int>()
    private var nextId = 1

    @Volatile private var generation = 0

    @Volatile private var cachedBytes = 0
    private val references = mutableListOf<WeakReference<TextureLruCache>>()

    @Volatile private var pendingCount = 0


    fun trimUnreferenced() : Boolean {

        TextureCache.generation++
        TaggedLog.logDebugTag(StringTable.decode("", 27), TagSupplier)

        val evictedAny = Ref.BooleanRef()
        synchronized(references) {
            references.removeAll(ClearedRefPredicate)
            val aliveTextureCaches = references.mapNotNull { it.get() }.filter { !it.isHighResCache() }
            val totalMaxSize = aliveTextureCaches.sumOf { it.maxSize() }
            val totalSize = aliveTextureCaches.sumOf { it.size() }
            // The target is three quarters of the current total, e.g. 1000 becomes 750; Long math
            // keeps totalSize * 75 from overflowing Int.
            val requestedSize = (totalSize.toLong() * 75L / 100L).toInt()
            TaggedLog.logDebugTag(StringTable.decode("", 44)) {"${StringTable.decode("", 172)}$totalSize${StringTable.decode("", 1)}$requestedSize${StringTable.decode("", 6)}$totalMaxSize)"}
            aliveTextureCaches
                .forEach { if (it.resizeCache(totalMaxSize, requestedSize)) evictedAny.element = true }
            // Totals after the pass; the differences are what the caches gave up
            val totalMaxSizeAfter = aliveTextureCaches.sumOf { it.maxSize() }
            val totalSizeAfter = aliveTextureCaches.sumOf { it.size() }
            // Each counter adds what this pass released, e.g. size 1000 then 750 adds 250.
            cachedBytes += totalSize - totalSizeAfter
            pendingCount += totalMaxSize - totalMaxSizeAfter
        }
        TaggedLog.logDebugTag(StringTable.decode("", 2419), TrimReportBuilder(evictedAny))
        return evictedAny.element
    }

    fun references(): MutableList<WeakReference<TextureLruCache>> = references

    // Hands out a stable id per Uri, numbering new ones from nextId
    fun idForUri(uri: Uri): Int? {
        return idByUri[uri] ?: run {
            // If another caller stored an id first, putIfAbsent returns that one, so callers share
            // it and this id goes unused.
            val id = nextId++
            idByUri.putIfAbsent(uri, id) ?: id
        }
    }

    fun cachedBytes(): Int = cachedBytes

    fun generation(): Int = generation

    fun pendingCount(): Int = pendingCount


}
