package com.prinovo.app.motion.scene

import android.net.Uri

/**
 * A project or nested scene: its size in pixels, frame rate (frames per hundred seconds, so
 * 3000 is 30 fps), length [totalTime] in milliseconds, background and layers, bottom first.
 * A nested scene maps its timeline onto the holding element by [reTimingMethod], between
 * [reTimingInMark] and [reTimingOutMark].
 */
data class Scene(
    val title: String = "",
    val width: Int = 1280,
    val height: Int = 720,
    val exportWidth: Int = width,
    val exportHeight: Int = height,
    val framesPerHundredSeconds: Int = 3000,
    val totalTime: Int = 0,
    val background: SolidColor = SolidColor.BLACK,
    val elements: List<SceneElement> = emptyList(),
    val formatVersion: Int = CURRENT_FORMAT_VERSION,
    val type: SceneType = SceneType.SCENE,
    val reTimingMethod: ReTimingMethod = ReTimingMethod.OFF,
    val reTimingInMark: Int = 0,
    val reTimingOutMark: Int = 0,
    val precompStyle: PrecomposeType = PrecomposeType.DYNAMIC,
    val thumbnailTime: Int = 0,
    val templateLink: String? = null,
    val mediaInfo: Map<Uri, MediaUriInfo> = emptyMap(),
    val bookmarks: Map<Int, SceneBookmark> = emptyMap(),
    val modifiedTime: Long = 0L,
) {
    val size: Vector2D get() = Vector2D(width.toFloat(), height.toFloat())

    companion object {
        const val CURRENT_FORMAT_VERSION = 106
    }
}

val EMPTY_SCENE = Scene()

/** The scene's length in milliseconds. */
val Scene.duration: Int get() = totalTime

/** The element with [id] at this level, or null. */
fun Scene.elementById(id: Long): SceneElement? = elements.firstOrNull { it.id == id }

/** Every element, nested scenes' elements following their holder, depth first. */
val Scene.recursiveElements: List<SceneElement>
    get() = buildList {
        fun walk(s: Scene) {
            for (e in s.elements) {
                add(e)
                if (e.type.hasNestedScene) walk(e.nestedScene)
            }
        }
        walk(this@recursiveElements)
    }

/** The scene with the element of the same id replaced by [element], at any depth. */
fun Scene.copyUpdatingElement(element: SceneElement): Scene = copy(elements = elements.map {
    when {
        it.id == element.id -> element
        it.type.hasNestedScene -> it.copy(nestedScene = it.nestedScene.copyUpdatingElement(element))
        else -> it
    }
})

fun Scene.copyUpdatingElements(updated: List<SceneElement>): Scene =
    updated.fold(this) { s, e -> s.copyUpdatingElement(e) }
