/*
 * Describes one media resource by its Uri, with optional container MIME, filename, size and
 * duration, plus optional video, audio, image and gif assets, each null by default.
 */
package media4

import android.net.Uri
import app.time.Duration2 as Duration
import media.model.FMAudioAsset
import media.model.GifAsset
import media.model.ImageAsset
import media.model.VideoAsset

data class FMMediaResourceInfo(
    val uri: Uri,
    val containerMime: String? = null,
    val filename: String? = null,
    val fileSize: Int? = null,
    val duration: Duration<Any>? = null,
    val videoAsset: VideoAsset? = null,
    val audioAsset: FMAudioAsset? = null,
    val imageAsset: ImageAsset? = null,
    val gifAsset: GifAsset? = null
) {
    /**
     * True when at least one of the four asset fields is set; metadata fields alone never make it
     * true.
     */
    val hasAnyAsset: Boolean
        get() = videoAsset != null || audioAsset != null || imageAsset != null || gifAsset != null
}
