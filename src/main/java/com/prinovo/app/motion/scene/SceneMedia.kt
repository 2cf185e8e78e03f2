package com.prinovo.app.motion.scene

import android.net.Uri
import com.prinovo.app.motion.scene.serializer.serializeScene
import java.io.File
import java.security.MessageDigest

/** Every layer of the scene and of its nested scenes. */
private fun Scene.allElements(): Sequence<SceneElement> = sequence {
    for (e in elements) {
        yield(e)
        if (e.type.hasNestedScene) yieldAll(e.nestedScene.allElements())
    }
}

/** The media files a layer uses: its image or video fill and, for audio, its source. */
private fun SceneElement.mediaUris(): List<Uri> = listOfNotNull(
    fillImage, fillVideo, src.takeIf { it != Uri.EMPTY },
)

/** Media the scene refers to outside the app's own resources, each once. */
fun Scene.externalMediaSequence(): Sequence<Uri> = allElements()
    .flatMap { it.mediaUris().asSequence() }
    .filter { it.scheme != "android.resource" && !(it.scheme == "file" && it.path?.startsWith("/android_asset/") == true) }
    .distinct()

/** The ids of the effects used anywhere in the scene, each once. */
fun Scene.effectIdsSequence(): Sequence<String> = allElements().flatMap { e -> e.visualEffects.values.asSequence().map { it.id } }.distinct()

/** Sources of the sound in the scene: audio layers and video fills. */
fun Scene.audioUris(): List<Uri> = allElements().mapNotNull {
    if (it.type == SceneElementType.Audio) it.src.takeIf { u -> u != Uri.EMPTY } else if (it.fillType == FillType.MEDIA) it.fillVideo else null
}.distinct().toList()

/** Whether the layer may make sound: an audio layer, a video fill, or a nested scene that has either. */
fun SceneElement.hasAnyAudio(): Boolean = when {
    type == SceneElementType.Audio -> src != Uri.EMPTY
    fillVideo != null && fillType == FillType.MEDIA -> true
    type.hasNestedScene -> nestedScene.elements.any { it.hasAnyAudio() }
    else -> false
}

fun hasAnyVideo(element: SceneElement): Boolean =
    (element.fillVideo != null && element.fillType == FillType.MEDIA) ||
        (element.type.hasNestedScene && element.nestedScene.hasAnyVideo())

fun Scene.hasAnyVideo(): Boolean = elements.any { hasAnyVideo(it) }

/**
 * Whether the layer shows media that isn't there: a media fill without a file, or a local file
 * that no longer exists.
 */
val SceneElement.missingMedia: Boolean
    get() {
        val uses = when {
            type == SceneElementType.Audio -> listOf(src.takeIf { it != Uri.EMPTY })
            fillType == FillType.MEDIA && type.hasFillImage -> listOf(fillVideo ?: fillImage)
            else -> return false
        }
        return uses.any { uri -> uri == null || (uri.scheme == "file" && uri.path?.let { !File(it).exists() } == true) }
    }

/** The SHA-1 of the text, as lower-case hex. */
val String.sha1: String
    get() = MessageDigest.getInstance("SHA-1").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

/** The SHA-1 of the scene's project file, so that equal scenes give equal sums. */
val Scene.sha1: String get() = serializeScene(this).sha1
