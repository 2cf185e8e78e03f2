/*
 * Keeps GPU textures in an Android LruCache keyed by media id and frame, and deletes a texture's
 * GPU resource when its entry is evicted, replaced or removed. Callers build keys with computeKey,
 * then use storeEntry and findEntry; resizeCache can only shrink the byte budget, and release
 * empties the cache. In high-res mode each entry counts as one against a limit of 16, and size and
 * resizing are disabled.
 */
package texture.cache

import android.net.Uri
import java.lang.ref.WeakReference
import kotlin.math.max
import app.logging2.TaggedLog
import text.StringTable
import util.StringDecoder

class TextureLruCache(gctx: Surface2, private val defaultWidth: Int, private val defaultHeight: Int, private val maxSizeInBytes: Int, private val textureFormat: TextureFormat, highResCache: Boolean) : TextureCache2(gctx.format, defaultWidth, defaultHeight, textureFormat, highResCache) {
    private val graphicsContext = gctx

    fun size(): Int = if (highResCache) 0 else cache.size()
    fun maxSize(): Int = if (highResCache) 0 else cache.maxSize()

    fun resizeCache(curMaxSize: Int, targetSize: Int): Boolean {
        TaggedLog.logDebug(this) { "${StringTable.decode("", 102)}$curMaxSize${StringTable.decode("", 41)}$targetSize" }
        if(highResCache) return false
        if(!graphicsContext.isReady()) return false
        val maxSize = cache.maxSize()
        // Scales the current budget by targetSize/curMaxSize, with a floor of 16 bytes per default
        // pixel; e.g. 64 MB with 100→50 gives 32 MB. curMaxSize must be nonzero or the integer
        // division throws.
        val newMaxSize = max(maxSize * targetSize / curMaxSize, defaultWidth*defaultHeight*4*4)
        // Only a smaller budget is applied; an equal or larger result leaves the cache untouched
        // and returns false.
        if(newMaxSize >= maxSize)
            return false

        cache.resize(newMaxSize)
        TaggedLog.logDebug(this) { "${StringDecoder.decode(60, "")}$maxSize${StringDecoder.decode(1617, "")}$newMaxSize" }
        return true
    }


    private class SizedLruCache(private val highResCache: Boolean, maxSize: Int) : android.util.LruCache<Long,TextureInfo2>(maxSize) {

        /**
         * LruCache calls this for evictions, explicit removals and replacements by put, so the
         * displaced texture is deleted in every case.
         */
        override fun entryRemoved(evicted: Boolean, key: Long?, oldValue: TextureInfo2?, newValue: TextureInfo2?) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            TaggedLog.logVerbose(this) { "${StringDecoder.decode(423, "")}$evicted${StringDecoder.decode(82, "")}$key" }
            // Delete our core GPU resources
            if(oldValue != null) {
                TaggedLog.logVerbose(this) { StringDecoder.decode(2135, "") }
                deleteTexture(oldValue.textureName)
            }
        }

        /**
         * High-res mode weighs every entry as 1, so the limit is an entry count; otherwise it is
         * the entry's byte size.
         */
        protected fun weigh(key:Long?,value:TextureInfo2?):Int = if(highResCache) 1 else value?.byteSize ?: 0


        override fun sizeOf(key: Long?, value: TextureInfo2?): Int = weigh(key,value)
    }

    private val cache: SizedLruCache = SizedLruCache(highResCache,if (highResCache) 16 else maxSizeInBytes)

    init {
        // Adds a weak reference to the shared list under its lock and drops references whose
        // caches were collected.
        synchronized(TextureCache.references()) {
            TextureCache.references().add(WeakReference(this))
            TextureCache.references().removeAll { it.get() == null }
        }
    }

    override fun isHighResCache(): Boolean = released

    private var released: Boolean = false

    // Media id in the upper bits, frame number in the lower 24 bits
    override fun computeKey(mediaId: Uri,trackId:Long, frame: Int): Long {
        // The !! throws if the URI has no id. Example: id 3 and frame 5 give 3·2^24+5 = 50331653.
        val mediaIdHash = TextureCache.idForUri(mediaId)!!
        return (mediaIdHash).toLong().shl(24) + frame
    }

    override fun release() {
        TaggedLog.logVerbose(this) { StringTable.decode("", 58) }
        // Keys come from a snapshot copy so removing entries doesn't disturb the iteration; each
        // remove triggers entryRemoved, which frees the texture.
        val allEntries = cache.snapshot().keys.filterNotNull()
        if (allEntries.isNotEmpty()) {
            allEntries.forEach { cache.remove(it) }
        }
        TaggedLog.logVerbose(this) { "${StringTable.decode("", 202)}$allEntries)" }
    }


    override fun storeEntry(key: Long, value: TextureInfo2) {
        cache.put(key,value)
    }

    override fun findEntry(key: Long): TextureInfo2? {
        return cache.get(key)
    }

    override fun toString(): String = buildString {
        append(StringDecoder.decode(1953, ""))
        // Keys are written in hexadecimal.
        val cacheStr = cache.snapshot()
                .entries
                .map { (k, v) ->
                    StringDecoder.decode(1265, "") +
                            k.toString(16) +
                            '=' +
                            v.toString()
                }.joinToString("")
        append(cacheStr)
        append('>')
    }

}
