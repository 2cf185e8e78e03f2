package com.prinovo.template.importpreview.ui

import android.net.Uri
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyUpdatingElement
import com.prinovo.app.motion.scene.getRecursiveElements
import com.prinovo.app.motion.scene.bugfix.withUpdatedMediaFillOf
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import kotlin.math.min
import app.media.durationSeconds
import app.media.duration as elementDuration
import app.media.resolveMediaType
import media.probe.MediaType
import app.util2.UriStreamOpener
import com.prinovo.template.importpreview.ui.ConverterType.ElementSnapshot
import app.logging2.popLast

private fun applyCropModeAtPaths(
    scene: Scene,
    currentPath: List<Long>,
    elementPathsToReplace: Set<PathKey>,
    targetTextureCropMode: TextureCropMode
): Scene {
    val idMatches = elementPathsToReplace
        .filter { it.path == currentPath }
        .map { it.id }
    var result = scene
    for (e in scene.elements) {
        if (e.id in idMatches) {
            result = result.copyUpdatingElement(
                e.copy(textureCropMode = targetTextureCropMode)
            )
        }
        if (e.type.hasNestedScene) result = result.copyUpdatingElement(
            e.copy(
                nestedScene = applyCropModeAtPaths(
                    e.nestedScene,
                    currentPath + e.id,
                    elementPathsToReplace,
                    targetTextureCropMode
                )
            )
        )
    }
    return result
}

private fun collectMediaElementPaths(
    original: Scene,
    uri: Uri,
): Set<PathKey> {

    val paths: MutableSet<PathKey> = mutableSetOf()
    // Nested scenes still to visit, paired with the chain of elements leading to them
    val scenesToCheck = ArrayList<Pair<List<SceneElement>, Scene>>()
    for (e in original.elements) {
        if (e.fillType == FillType.MEDIA
            && (e.fillVideo == uri || e.fillImage == uri))
            paths.add(PathKey(listOf(), e.id))
        if (e.type.hasNestedScene) scenesToCheck += listOf(e) to e.nestedScene
    }
    do {
        val next = scenesToCheck.popLast()
        if (next != null) {
            val (path, scene) = next
            for (e in scene.elements) {
                if (e.fillType == FillType.MEDIA
                    && (e.fillVideo == uri || e.fillImage == uri))
                    paths.add(PathKey(path.map { it.id }, e.id))
                if (e.type.hasNestedScene) scenesToCheck += path + e to e.nestedScene
            }
        }
    } while (next != null)
    return paths.toSet()
}

/** True external version for collectMediaElementPaths**/
fun getMediaElementPaths(scene: Scene, uri:Uri): Set<PathKey>? {
    return try {
        collectMediaElementPaths(scene, uri)

    } catch (pe: ParseException) { null }
}


private fun applyMediaTimingAtPaths(
    scene: Scene,
    currentPath: List<Long>,
    elementPathsToReplace: Set<PathKey>,
    mediaInfo: MediaUriInfo,
    originalMediaMaxDuration: Long,
    originalMinInTime: Int,
    desiredInTime: Long,
    contentResolverExt: UriStreamOpener,
): Scene {
    val idMatches = elementPathsToReplace
        .filter { it.path == currentPath }
        .map { it.id }

    var result = scene
    for (e in scene.elements) {
        if (e.id in idMatches) {
            val newElement = retimeElementForMedia(
                element = e,
                mediaInfo = mediaInfo,
                originalMediaMaxDuration = originalMediaMaxDuration,
                originalMinInTime = originalMinInTime,
                desiredInTime = desiredInTime)
            result = result.withUpdatedMediaFillOf(
                newElement!!.copy (
                    textureCropMode = TextureCropMode.FILL
                ),
                mediaInfo.uri,
                mediaInfo.resolveMediaType()!!,
                contentResolverExt
            )
        }
        if (e.type.hasNestedScene) result = result.copyUpdatingElement(
            e.copy(
                nestedScene = applyMediaTimingAtPaths(
                    scene = e.nestedScene,
                    currentPath = currentPath + e.id,
                    elementPathsToReplace = elementPathsToReplace,
                    mediaInfo = mediaInfo,
                    originalMediaMaxDuration = originalMediaMaxDuration,
                    originalMinInTime = originalMinInTime,
                    desiredInTime = desiredInTime,
                    contentResolverExt = contentResolverExt
                )
            )
        )
    }
    return result
}

/** True external version for applyMediaTimingAtPaths **/
fun applyMediaTiming(
    scene: Scene,
    elementPath: List<Long>,
    elementPathsToReplace: Set<PathKey>,
    mediaInfo: MediaUriInfo,
    desiredInTime: Long,
    originalMinInTime: Int,
    originalMediaMaxDuration: Long,
    contentResolverExt: UriStreamOpener
): Scene? {
    return try {
        applyMediaTimingAtPaths(
            scene = scene,
            currentPath = elementPath,
            elementPathsToReplace = elementPathsToReplace,
            mediaInfo = mediaInfo,
            originalMediaMaxDuration = originalMediaMaxDuration,
            originalMinInTime = originalMinInTime,
            desiredInTime = desiredInTime,
            contentResolverExt = contentResolverExt
        )
    } catch (pe: ParseException) { null }
}

/** True external version for applyCropModeAtPaths **/
fun applyCropMode(
    scene: Scene,
    elementPath: List<Long>,
    elementPathsToReplace: Set<PathKey>,
    targetTextureCropMode: TextureCropMode
): Scene? {
    return try {
        applyCropModeAtPaths(
            scene = scene,
            currentPath = elementPath,
            elementPathsToReplace = elementPathsToReplace,
            targetTextureCropMode = targetTextureCropMode
        )
    } catch (pe: ParseException) { null }
}

private fun findMinInTime(scene: Scene, uri: Uri): Int =
    try {
        scene.getRecursiveElements()
            .asSequence()
            .filter { e ->
                e.fillType == FillType.MEDIA
                        && (e.fillVideo == uri || e.fillImage == uri)
            }
            .minOf { it.inTime }
    } catch (pe: ParseException) { 0 }

/** True External Version for findMinInTime **/
fun minInTimeForMedia(scene: Scene, uri: Uri): Int {
    return try {
        findMinInTime(scene , uri)
    } catch (pe: ParseException) { 0 }
}

private fun retimeElementForMedia(
    element: SceneElement,
    mediaInfo: MediaUriInfo,
    originalMediaMaxDuration: Long,
    originalMinInTime: Int,
    desiredInTime: Long,
): SceneElement? {
    return try {
        when (mediaInfo.resolveMediaType()) {
            MediaType.VIDEO -> {
                if (mediaInfo.durationSeconds() >= originalMediaMaxDuration) {
                    element.copy(
                        inTime = if (element.fillImage != null) desiredInTime.toInt()
                        else element.inTime - originalMinInTime + desiredInTime.toInt(),
                        outTime = if (element.fillImage != null) desiredInTime.toInt() +
                                element.endTime - element.startTime
                        else element.outTime - originalMinInTime + desiredInTime.toInt(),
                    )
                }
                else {
                    /** if shorter, trim appropriately **/
                    element.copy(
                        inTime = if (element.fillImage != null) 0
                        else (element.inTime - originalMinInTime)
                            .coerceAtMost(mediaInfo.durationSeconds().toInt()),
                        outTime = if (element.fillImage != null) {
                            element.elementDuration().coerceAtMost(mediaInfo.durationSeconds().toInt())
                        } else {
                            (min(element.inTime + element.elementDuration(), element.outTime) - originalMinInTime)
                                .coerceAtMost(mediaInfo.durationSeconds().toInt())
                        }
                    )
                }
            }
            else -> {
                /** by default we do not edit the timing **/
                element
            }
        }
    } catch (pe: ParseException) { null }
}

fun ImportPreviewState2.toSnapshot(): ElementSnapshot =
    ElementSnapshot(
        projectMedia = projectMedia,
        selectedMediaIndex = selectedMediaIndex,
        templateTimelineRowState = player,
        showReplaceMediaTooltip = showReplaceMediaTooltip,
        showCropTooltip = showCropTooltip,
        trimmingUri = trimmingUri,
        videoTrimState = trimState,
        showReplacedTooltip = showReplacedTooltip
    )
