package app.media

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.getRecursiveElements
import com.prinovo.app.motion.scene.pathToElement
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.template.importpreview.ui.utils.`MediaUtilKt$ParseException` as ParseException
import app.logging2.popLast
import media.probe.MediaType
import util.StringDecoder
import app.util2.internalMediaDir
import app.util2.projectFileByName
import app.util2.withReplacedAt
import kotlin.collections.List
import kotlin.comparisons.compareBy
import kotlin.io.readText
import kotlin.io.resolve
import kotlin.ranges.coerceAtMost

/**
 * Extension and utility functions for Scene, PreviewMedia, and related types.
 */


/**
 * Returns the duration of an element (end time minus start time).
 */
fun SceneElement.duration(): Int = endTime - startTime

/**
 * Resolve a MediaType from the MIME type of a MediaUriInfo.
 * Throws IllegalStateException when the MIME type is missing or not recognised.
 */
fun MediaUriInfo.resolveMediaType(): MediaType? {
    return try {
        val mime = this.mime
        when {
            mime == null -> error(StringDecoder.decode(-33, "") + this)
            mime.startsWith(StringDecoder.decode(5, "")) -> MediaType.IMAGE
            mime.startsWith(StringDecoder.decode(3, "")) -> MediaType.VIDEO
            mime.startsWith(StringDecoder.decode(1925, "")) -> MediaType.AUDIO
            else -> error(StringDecoder.decode(105, "") + mime + StringDecoder.decode(4, "") + this)
        }
    } catch (err: ParseException) {
        null
    }
}

/**
 * Replace the element at [selectedMediaIndex] with an version with [textureCropMode].
 * Returns the new list.
 */
fun List<PreviewMedia>.withCropMode(
    selectedMediaIndex: Int,
    textureCropMode: TextureCropMode,
): List<PreviewMedia>? {
    return try {
        val previous = this[selectedMediaIndex]
        val crop =
            when (previous) {
                is PreviewMedia.ImageMedia -> PreviewMedia.ImageMedia(previous.uri, previous.duration, previous.originalUri, textureCropMode)
                is PreviewMedia.VideoMedia -> PreviewMedia.VideoMedia(previous.uri, previous.duration, previous.originalUri, textureCropMode)
            }
        withReplacedAt(selectedMediaIndex, crop)
    } catch (err: ParseException) {
        null
    }
}

/**
 * Resolves the scheme-specific part of [amUri] against the app's internal media
 * directory and returns the resulting absolute path as a Uri.
 */
fun Context.resolveFileUri(amUri: Uri): Uri {
    val context = this.applicationContext

    val dir = context.internalMediaDir()

    val filePath =
        amUri.schemeSpecificPart

    val file = dir.resolve(filePath)
    require(file.canonicalFile.toPath().startsWith(dir.canonicalFile.toPath())) {
        "Media path is outside the media directory: $filePath"
    }
    val p = file.absolutePath
    return Uri.parse(p)
}

fun MediaUriInfo.durationSeconds(): Long = duration / 1000L

/**
 * Remap media URIs in this list from the [initialScene] to the updated [scene].
 */
fun List<PreviewMedia>.remapMediaUris(scene: Scene, initialScene: Scene): List<PreviewMedia> {
    return this.map {
        when (it) {
            is PreviewMedia.ImageMedia ->
                PreviewMedia.ImageMedia(
                    findReplacementUri(it.originalUri, scene, initialScene),
                    it.duration,
                    it.originalUri,
                    TextureCropMode.FILL,
                )
            is PreviewMedia.VideoMedia ->
                PreviewMedia.VideoMedia(
                    findReplacementUri(it.originalUri, scene, initialScene),
                    it.duration,
                    it.originalUri,
                    TextureCropMode.FILL,
                )
        }
    }
}

/**
 * Return the maximum duration for an element that uses [uri] as its fillImage.
 * If no matching element is found, return 0L.
 */
private fun maxElementDuration(scene: Scene, uri: Uri): Long {
    return scene.getRecursiveElements()
        .filter { element -> (element.fillType == FillType.MEDIA && element.fillImage == uri) }
        .maxOfOrNull { element -> element.duration() }
        ?.toLong()
        ?: 0L
}


/**
 * From this scene, collect all MEDIA elements and map them to PreviewMedia list,
 * sorted by start, then end time.
 */
fun Scene.collectMediaItems(): List<PreviewMedia> {
    val scene = this
    return scene.getRecursiveElements().filter { it.fillType == FillType.MEDIA }
        .sortedWith(compareBy({ it.startTime }, { it.endTime }))
        .mapNotNull { element ->
            when {
                (element.fillImage != null) -> PreviewMedia.ImageMedia(element.fillImage!!, maxElementDuration(scene, element.fillImage!!), element.fillImage!!)
                (element.fillVideo != null) -> PreviewMedia.VideoMedia(element.fillVideo!!, scene.videoDurationOf(element.fillVideo!!), element.fillVideo!!)
                else -> null
            }
        }
        .distinct()
}

/**
 * Count the Media elements with a URI in the saved project [projectId].
 * Returns 0 when the project file doesn't exist.
 */
fun loadProjectMediaCount(
    activity: Activity,
    projectId: String,
): Int {
    val localProjectFile =
        activity.projectFileByName(projectId)
    if (!localProjectFile.exists()) {
        return 0
    }
    val localProjectJson = localProjectFile.readText()
    val localScene = unserializeScene(localProjectJson)
    return localScene.countMediaElements()
}

/**
 * Count how many MEDIA elements in the scene have a non-null URI.
 */
fun Scene.countMediaElements(): Int =
    getRecursiveElements().count { it.fillType == FillType.MEDIA && (it.fillImage != null || it.fillVideo != null) }

/**
 * Duration of the media [uri] in this scene: the video span when positive,
 * otherwise the longest element that uses it as image.
 */
fun Scene.mediaDurationOf(uri: Uri): Long {
    this.videoDurationOf(uri).let {
        if (it > 0) return it
    }
    return maxElementDuration(this, uri)
}

/**
 * Span of the video [uri] in this scene: from the earliest in-time to the latest
 * out-time, each out-time capped at in-time plus the element's duration.
 * Returns 0 when there is no matching element.
 */
private fun Scene.videoDurationOf(uri: Uri): Long {
    return try {
        val els =
            getRecursiveElements()
            .filter { element ->
                (element.fillType == FillType.MEDIA && element.fillVideo == uri)
            }
            .takeIf { videoElements -> videoElements.any() } ?: return 0
        val end = els.maxOf { it.outTime.coerceAtMost(it.inTime + it.duration()) }
        val start = els.minOf { it.inTime }
        (end - start).toLong()
    } catch (err: ParseException) {
        0L
    }
}

/**
 * Finds the URI in [scene] of the element that used [mediaUri] in [initialScene],
 * matching elements by their path of ids. Returns [mediaUri] when nothing matches.
 */
private fun findReplacementUri(
    mediaUri: Uri,
    scene: Scene,
    initialScene: Scene,
): Uri {
    val originalElement = initialScene.getRecursiveElements().firstOrNull { it.fillType == FillType.MEDIA && (it.fillImage == mediaUri || it.fillVideo == mediaUri) } ?: return mediaUri
    // Find this element by its path
    val path =
        initialScene.pathToElement(originalElement)!!.map { it.id }
    val scenesToLookInto = mutableListOf<Pair<List<SceneElement>, Scene>>()
    scene.elements.forEach { newElement ->
        val newPath =
            emptyList<SceneElement>().map { it.id }
        val pathToElement = newPath + newElement.id
        if (pathToElement == path) {
            return newElement.fillVideo ?: newElement.fillImage ?: mediaUri
        } else if (newElement.type.hasNestedScene) {
            scenesToLookInto.add(listOf(newElement) to newElement.nestedScene!!)
        }
    }
    while (true) {
        val toBeScanned = scenesToLookInto.popLast() ?: break
        val parentPath = toBeScanned.first
        val scene = toBeScanned.second
        scene.elements.forEach { element ->
            val testPath = (parentPath + element).map { it.id }
            // See if it's this element...
            if (testPath == path) {
                // Found it: return this element's media URI.
                return element.fillVideo ?: element.fillImage ?: mediaUri
            } else if (element.type.hasNestedScene) {
                scenesToLookInto.add(parentPath + element to element.nestedScene!!)
            }
        }
    }
    return mediaUri
}
