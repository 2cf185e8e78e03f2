/*
 * Chains MediaFrameProviders: getFrame asks each one in constructor order and returns the first
 * non-null frame, or null if none has it, and release is passed on to every one. At least one
 * provider is required.
 */
package texture.cache

import android.net.Uri
import util.StringDecoder

class CompositeTextureCache(vararg caches: MediaFrameProvider) : MediaFrameProvider {
    private val caches = caches
    init {
        require(!caches.isEmpty()) { StringDecoder.decode(2301, "") }
    }
    override fun getFrame(mediaId: Uri, trackId: Long, frame: Int): CachedFrame? {
        for (cache in caches) {
            val frame = cache.getFrame(mediaId, trackId, frame)
            if (frame != null) return frame
        }
        return null
    }

    override fun release() {
        caches.forEach(MediaFrameProvider::release)
    }

    override fun toString(): String {
        return buildString { append(StringDecoder.decode(225, "")); append(caches.size); append(StringDecoder.decode(121, "")); append(caches.joinToString(separator = "")) }
    }
}
