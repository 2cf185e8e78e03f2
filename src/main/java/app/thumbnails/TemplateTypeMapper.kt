/*
 * Maps a SceneType to a ProjectType, giving LINKED for every non-preset type once a template link
 * is supplied.
 */
package app.thumbnails

import com.prinovo.app.motion.scene.SceneType

fun SceneType.toTemplateKind(templateLink: String? = null): ProjectType {
    return if (templateLink == null) {
        when (this) {
            SceneType.SCENE -> ProjectType.SCENE
            SceneType.ELEMENT -> ProjectType.ELEMENT
            SceneType.PRESET -> ProjectType.PRESET
        }
    } else {
        // Presets stay PRESET even when a link is given.
        when (this) {
            SceneType.PRESET -> ProjectType.PRESET
            else -> ProjectType.LINKED
        }
    }
}
