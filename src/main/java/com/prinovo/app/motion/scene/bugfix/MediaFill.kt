package com.prinovo.app.motion.scene.bugfix

import android.net.Uri
import app.util2.UriStreamOpener
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyUpdatingElement
import com.prinovo.app.motion.scene.mediaUriInfoOf
import media.probe.MediaType

/**
 * The scene with [element] filled by the picture or video at [uri] (the other media fill cleared),
 * and the media's info kept in the scene when [opener] can read it.
 */
fun Scene.withUpdatedMediaFillOf(element: SceneElement, uri: Uri, mediaType: MediaType, opener: UriStreamOpener): Scene {
    val filled = when (mediaType) {
        MediaType.VIDEO -> element.copy(fillType = FillType.MEDIA, fillVideo = uri, fillImage = null)
        else -> element.copy(fillType = FillType.MEDIA, fillImage = uri, fillVideo = null)
    }
    val info = opener.mediaUriInfoOf(uri, this)
    val scene = copyUpdatingElement(filled)
    return if (info == null) scene else scene.copy(mediaInfo = scene.mediaInfo + (uri to info))
}
