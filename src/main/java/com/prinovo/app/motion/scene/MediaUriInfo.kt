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
                        duration    = (res.duration / 1000).toInt(),
                    ).also { it.updateCache() }
                }
            }
        gmp
    }
}
