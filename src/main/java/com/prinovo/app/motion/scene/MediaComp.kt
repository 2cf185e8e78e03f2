package com.prinovo.app.motion.scene

import app.util2.UriStreamOpener

/** The audio layers and the video-filled layers of a scene and of the scenes nested in it, in scene time. */
class MediaComp(val audioTracks: List<SceneElement>, val videoTracks: List<SceneElement>, val streams: UriStreamOpener)

fun makeMediaComp(scene: Scene, streams: UriStreamOpener): MediaComp {
    val all = allElements(scene)
    return MediaComp(all.filter { it.type == SceneElementType.Audio }, all.filter { it.fillType == FillType.MEDIA && it.fillVideo != null }, streams)
}

/** The layer of [scene] or of a scene nested in it whose id is [trackId]. */
fun nestedElementByTrackId(scene: Scene, trackId: Long): SceneElement? = allElements(scene).firstOrNull { it.id == trackId }

private fun allElements(scene: Scene): List<SceneElement> =
    scene.elements.flatMap { if (it.type.hasNestedScene) listOf(it) + allElements(it.nestedScene) else listOf(it) }
