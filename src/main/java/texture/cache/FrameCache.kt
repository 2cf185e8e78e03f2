/*
 * Keeps at most one texture per track, paired with a usage count, and frees the textures it drops.
 * storeEntry installs a texture with a count of 0. findEntry raises the count on a hit, and
 * releaseAll lowers every count by one. evictBelow then deletes entries whose count is under a
 * threshold, while release deletes everything.
 */
package texture.cache

import android.net.Uri
import app.logging2.TaggedLog
import util.StringDecoder
import text.TextDecoder

class FrameCache(gctx: Renderer, private val textureFormat: TextureFormat) : TextureCache2(gctx, 0, 0, textureFormat, true)
{
    override fun isHighResCache() = true
    private val context = gctx
    private val frames = LinkedHashMap<Long, TextureInfo2>()
    private val refCounts = LinkedHashMap<Long, Int>()

    /**
     * The key is the track id alone, so (uriA, 7, 3) and (uriB, 7, 9) both map to 7 and overwrite
     * each other.
     */
    override fun computeKey(mediaId: Uri, trackId: Long, frame: Int): Long {
        return trackId
    }

    fun evictBelow(threshold: Int) {
        // Collecting the keys first lets both maps shrink inside the loop; with threshold 1,
        // entries never found since storage, or released back to 0, are dropped.
        val keysToEvict = refCounts.keys.filter { refCounts[it]!! < threshold }
        if (keysToEvict.isNotEmpty()) {
            for (k in keysToEvict) {
                val texInfo = frames.remove(k)
                refCounts.remove(k)
                if (texInfo != null) deleteTexture(texInfo.textureName)
            }
            TaggedLog.logDebug(this) { "${TextDecoder.decode(18, "")}$threshold${TextDecoder.decode(-31, "")}${keysToEvict.size}${TextDecoder.decode(56, "")}${frames.size}/${refCounts.size} " }
        }
    }

    override fun release() {
        // The key snapshot keeps removals from disturbing iteration.
        val keysToEvict = frames.keys.toList()
        if (keysToEvict.isNotEmpty()) {
            for (key in keysToEvict) {
                val texInfo = frames.remove(key)
                refCounts.remove(key)
                if (texInfo != null) deleteTexture(texInfo.textureName)
            }
            TaggedLog.logDebug(this) { "${TextDecoder.decode(285, "")}${keysToEvict.size}${TextDecoder.decode(399, "")}${frames.size}/${refCounts.size} " }
        }
        TaggedLog.logDebug(this) { "${StringDecoder.decode("", 4)}${frames.size}/${refCounts.size} " }
    }

    fun releaseAll() {
        val keysToRelease = refCounts.keys.toList()
        for (k in keysToRelease) {
            // Counts are not floored, so an entry found once and released twice holds -1.
            refCounts[k] = refCounts[k]!!-1
        }
    }

    override fun storeEntry(key: Long, value: TextureInfo2) {
        val existing = frames[key]
        // A replaced texture is deleted here, since the map no longer refers to it.
        if (existing != null) deleteTexture(existing.textureName)
        // Replacement resets the count to 0 even if the old entry was in use.
        refCounts[key] = 0
        frames[key] = value
        TaggedLog.logDebug(this) { "${StringDecoder.decode("", 1599)}${frames.size}/${refCounts.size} " }
    }

    override fun findEntry(key: Long): TextureInfo2? {
        val texInfo = frames[key]
        if (texInfo != null) {
            if (refCounts[key] != null) {
                refCounts[key] = refCounts[key]!!+1
            }
        }
        return texInfo
    }

    /** Keeps the current frame of [source] as frame [frame] of track [trackId] of [mediaId]. */
    fun resolveTexture(mediaId: Uri, trackId: Long, frame: Int, source: SurfaceTextureSource) =
        storeEntry(computeKey(mediaId, trackId, frame), TextureInfo2(source.frameCount, source.width, source.height, textureFormat))
}
