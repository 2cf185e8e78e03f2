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

/**
 * Returns a copy of this [MediaUriInfo] in which the set values of [other] take precedence,
 * unless [other] has been updated more recently than this one, in which case this is returned unchanged.
 */
fun MediaUriInfo.merge(other: MediaUriInfo): MediaUriInfo {
    // Null strings and negative numbers in other count as unset, so the field from this is kept.
    // For example, other.size = -1 keeps this.size.
    return if (infoUpdated >= other.infoUpdated) {
        MediaUriInfo(
            uri = uri,
            filename = other.filename ?: filename,
            title = other.title ?: title,
            mime = other.mime ?: mime,
            sig = other.sig ?: sig,
            size        = if (other.size        < 0) size        else other.size,
            width       = if (other.width       < 0) width       else other.width,
            height      = if (other.height      < 0) height      else other.height,
            duration    = if (other.duration    < 0) duration    else other.duration,
            fphs        = if (other.fphs        < 0) fphs        else other.fphs,
            orientation = if (other.orientation < 0) orientation else other.orientation,
        )
    } else this
}

/**
 * Updates the global cache by merging [this] with any existing entries for [uri].
 */
fun MediaUriInfo.updateCache() {
    synchronized(mediaUriInfoCache) {
        // The new info is merged into any existing entry, so an earlier probe's fields survive
        // where the new one leaves them unset.
        val merged = mediaUriInfoCache.get(uri)?.merge(this) ?: this
        mediaUriInfoCache[uri] = merged
    }

}
