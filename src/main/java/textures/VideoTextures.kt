package textures

import com.prinovo.app.motion.scene.Scene
import media.model.Identifier
import texture.cache.MediaInfo

/** The frames of a render request by the id of the scene layer whose video they are (a media item's id is its layer's). */
fun resolveVideoTextures(media: Map<Identifier, MediaInfo>, scene: Scene): Map<Long, MediaInfo> =
    media.entries.mapNotNull { (item, frame) ->
        scene.elements.firstOrNull { it.id.toString() == item.id.value }?.let { it.id to frame }
    }.toMap()
