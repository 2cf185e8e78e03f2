package texture.cache

import android.net.Uri

/**
 * Video frames kept as textures, found by media, track and frame number. Subclasses choose the key
 * and how entries are kept and evicted.
 */
abstract class TextureCache2(
    protected val renderer: Renderer,
    defaultWidth: Int,
    defaultHeight: Int,
    format: TextureFormat,
    protected val highResCache: Boolean,
) : MediaFrameProvider {
    abstract fun computeKey(mediaId: Uri, trackId: Long, frame: Int): Long
    abstract fun storeEntry(key: Long, value: TextureInfo2)
    abstract fun findEntry(key: Long): TextureInfo2?
    abstract fun isHighResCache(): Boolean

    override fun getFrame(mediaId: Uri, trackId: Long, frame: Int): CachedFrame? =
        findEntry(computeKey(mediaId, trackId, frame))
}
