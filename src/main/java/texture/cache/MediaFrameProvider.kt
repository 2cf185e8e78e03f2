/*
 * Returns a cached frame for a media, track and frame index, or null.
 */
package texture.cache

import android.net.Uri

interface MediaFrameProvider {
    fun getFrame(mediaId: Uri, trackId: Long, frame: Int): CachedFrame?
    fun release()
}
