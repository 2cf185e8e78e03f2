/*
 * Bundles a MediaSource with its URI and size, and exposes two of its values as properties that
 * become null if reading them throws ArrayOutOfBoundsException.
 */
package app.media.assets

import android.net.Uri
import com.prinovo.app.motion.media.SampleMediaInfo.ArrayOutOfBoundsException

/** Reference to a media source with its URI and dimensions. */
data class MediaSourceRef(
    val entity: MediaSource,
    val uri: Uri,
    val width: Int,
    val height: Int
) {
    val title: String? 
        get() = try {
            entity.mime
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    val format: SourceKind? 
        get() = try {
            entity.type
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
}
