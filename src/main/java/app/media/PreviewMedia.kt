/*
 * Models preview media as a video or image data class; each passes its fields and a fixed drawable
 * icon up to the sealed base, which derives kind from the subclass.
 */
package app.media

import android.net.Uri
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.template.importpreview.ui.utils.`TemplateImportPreviewMedia$ParseException` as ParseException
import media.probe.MediaType

/**
 * Media to preview.
 * icon is a drawable resource id for the kind of media.
 */
sealed class PreviewMedia(
    open val uri: Uri,
    open val originalUri: Uri,
    val icon: Int,
    open val duration: Long,
    open val cropMode: TextureCropMode
) {
    val kind: MediaType?
        get() = try {
            // The when covers both subclasses of the sealed class, so it needs no else branch.
            when (this) {
                is ImageMedia -> MediaType.IMAGE
                is VideoMedia -> MediaType.VIDEO
            }
        } catch (_: ParseException) {
            // A ParseException thrown during the mapping yields null here, and type then throws a
            // NullPointerException through its !! on that null.
            null
        }

    /** The kind of media, for the analytics events. */
    val type: MediaType get() = kind!!

    /**
     * Video always gets the play-circle icon, and cropMode defaults to FILL when omitted.
     */
    data class VideoMedia(
        override  val uri: Uri,
        override  val duration: Long,
        override  val originalUri: Uri,
        override  val cropMode: TextureCropMode = TextureCropMode.FILL
    ) : PreviewMedia(uri, originalUri, R.drawable.ic_play_circle_24dp, duration, cropMode)

    /**
     * Image always gets the photo icon, and cropMode defaults to FILL like video.
     */
    data class ImageMedia(
        override val uri: Uri,
        override val duration: Long,
        override val originalUri: Uri,
        override val cropMode: TextureCropMode = TextureCropMode.FILL
    ) : PreviewMedia(uri, originalUri, R.drawable.ic_insert_photo_24dp, duration, cropMode)
}
