package com.prinovo.app.motion.scene

import android.net.Uri
import media.probe.ErrorWithMessage
import media.probe.MediaInfo
import media.probe.MediaProbe
import app.util2.UriStreamOpener


/**
 * Looks up the [MediaUriInfo] for [uri] in the cache, then in the media info of [scene],
 * and finally probes the media itself. Returns null if probing fails.
 */
fun UriStreamOpener.mediaUriInfoOf(uri: Uri, scene: Scene? = null): MediaUriInfo? {
    return MediaUriInfo.fromCache(uri) ?: run {
        // Info found on the scene is returned without being added to the cache; only successful
        // probe results are cached.
        val gmp = scene?.mediaInfo?.get(uri)
            ?: when (val res = MediaProbe.getMediaInfo(this, uri)) {
                is ErrorWithMessage -> {
                    // A failed probe is not cached, so the next call for this uri probes again.
                    null
                }
                is MediaInfo        -> {
                    MediaUriInfo(
                        uri         = uri,
                        mime        = res.mimeType,
                        width       = res.width,
                        height      = res.height,
                        orientation = res.orientation,
                        duration    = res.duration,
                    ).also { it.updateCache() }
                }
            }
        gmp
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
