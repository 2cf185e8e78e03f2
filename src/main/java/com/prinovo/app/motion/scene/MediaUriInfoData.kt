package com.prinovo.app.motion.scene

import android.net.Uri

/**
 * Unbounded map keyed by Uri; updateCache locks on this map while it writes.
 */
internal val mediaUriInfoCache = mutableMapOf<Uri, MediaUriInfo>()

/**
 * What is known about a media file: names, type, signature, size in bytes, pixel size, duration in
 * milliseconds, frame rate in frames per hundred seconds and rotation in degrees. Unknown strings
 * are null and unknown numbers negative. [infoUpdated] is when the info was taken, in milliseconds.
 */
data class MediaUriInfo(
    val uri: Uri,
    val filename: String? = null,
    val title: String? = null,
    val mime: String? = null,
    val size: Long = -1L,
    val sig: String? = null,
    val width: Int = -1,
    val height: Int = -1,
    val duration: Int = -1,
    val fphs: Int = -1,
    val orientation: Int = -1,
    val infoUpdated: Long = System.currentTimeMillis(),
) {
    companion object {
        /** The cached info for [uri], or null. */
        fun fromCache(uri: Uri): MediaUriInfo? = synchronized(mediaUriInfoCache) { mediaUriInfoCache[uri] }
    }
}
