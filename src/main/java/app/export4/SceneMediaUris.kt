package app.export4

import android.net.Uri
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

/**
 * The scene with each media uri of its layers (and of nested scenes) passed through [map];
 * a null answer keeps the uri. Media info is re-keyed to the new uris.
 */
fun Scene.mapMediaUris(map: (Uri) -> Uri?): Scene {
    fun mapped(uri: Uri): Uri = map(uri) ?: uri
    fun SceneElement.mapped(): SceneElement = copy(
        fillImage = fillImage?.let { mapped(it) },
        fillVideo = fillVideo?.let { mapped(it) },
        src = if (src == Uri.EMPTY) src else mapped(src),
        nestedScene = if (type.hasNestedScene) nestedScene.mapMediaUris(map) else nestedScene,
    )
    return copy(
        elements = elements.map { it.mapped() },
        mediaInfo = mediaInfo.entries.associate { (uri, info) -> mapped(uri).let { it to info.copy(uri = it) } },
    )
}
