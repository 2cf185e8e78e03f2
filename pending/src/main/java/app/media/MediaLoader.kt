/*
 * Probes a media URI with default project options, turns the probe metadata into a GifAsset, and
 * merges it into caller-supplied partial info. A separate helper reads a stream's first bytes to
 * tell GIFs apart. Probe failures pass through the first when untouched and are wrapped as Unknown
 * afterwards.
 */
package media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import media.model.GifAsset
import content.ContentOpener
import project.defaults.ProjectDefaults
import geometry.Dimensions
import media4.MediaResourceInfo
import media4.Unknown
import state.LoadState
import time.Duration

suspend fun Context.loadMediaInfo(
    uri: Uri,
    partialMediaInfo: MediaResourceInfo,
): LoadState<Unknown, MediaResourceInfo> {
    val settings = ProjectDefaults.createDefaultOptions()

    val probed = when (val result = settings.probe(this, uri)) {
        is LoadState.Failure -> result
        is LoadState.LoadSuccess -> {
            // use closes the probed metadata once the asset is built, whether building succeeds or
            // throws.
            val gifAsset = result.value.use { meta ->
                GifAsset(
                    path = uri,
                    duration = Duration.fromNanos(meta.range.nanos),
                    dimensions = Dimensions(meta.size, 0),
                )
            }

            val info = partialMediaInfo.copy(
                duration = gifAsset.duration,
                gifAsset = gifAsset,
            )

            LoadState.LoadSuccess(info)
        }
    }

    // Every failure, whatever its error, leaves as Unknown, while a success is returned unchanged.
    return when (probed) {
        is LoadState.Failure -> LoadState.Failure(Unknown(probed.error))
        is LoadState.LoadSuccess -> probed
    }
}

// Checks whether the content starts with the three-byte GIF signature
fun Uri.isGifUri(resolver: ContentResolver): Boolean {
    // A stream that cannot be opened counts as not a GIF rather than as an error.
    return when (val opened = ContentOpener.openStream(resolver, this)) {
        is LoadState.Failure -> false
        is LoadState.LoadSuccess -> opened.value.use { stream ->
            val magicBytes = StringBuilder()
            for (i in 0 until 3) {
                magicBytes.append(stream.read().toChar())
            }

            val magic = magicBytes.toString()
            magic == "GIF"
        }
    }
}
