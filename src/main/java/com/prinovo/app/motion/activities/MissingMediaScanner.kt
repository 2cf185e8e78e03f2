package com.prinovo.app.motion.activities

import android.net.Uri
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import kotlinx.coroutines.CoroutineScope
import mediaprobe.syncFailedStatus
import app.util2.UriStreamOpener
import app.logging2.ContextUtils.hasAudioReadPermission
import app.logging2.ContextUtils.hasMediaReadPermission
import app.logging2.popLast

class MissingMediaScanner(private val activity: EditActivity) {

    /** The media of the project's layers, nested scenes' included, that can't be opened, each with why. */
    suspend fun runSuspend(scope: CoroutineScope): Map<Uri, MissingNotSupportedState> {
        val hasVideo = hasMediaReadPermission(activity)
        val hasAudio = hasAudioReadPermission(activity)
        if (!hasVideo && !hasAudio) return emptyMap()

        val result = mutableMapOf<Uri, MissingNotSupportedState>()
        val queue = mutableListOf<Pair<List<SceneElement>, Scene>>()

        // Начнем с корневой сцены
        val rootScene = EditActivity.getSceneHolder(activity).rootScene

        for (element in rootScene.elements) {
            // Video is checked before image, so an element with both only has its video URI
            // checked. Image fills also need the media read permission.
            if (element.type.hasFillImage && hasVideo && element.fillType == FillType.MEDIA && element.fillVideo != null) {
                val uri = element.fillVideo!!
                val openUriStream = UriStreamOpener(activity)
                syncFailedStatus(openUriStream, uri, result)
            } else if (element.type.hasFillImage && hasVideo && element.fillType == FillType.MEDIA && element.fillImage != null) {
                val uri = element.fillImage!!
                val openUriStream = UriStreamOpener(activity)
                syncFailedStatus(openUriStream, uri, result)
            } else if (hasAudio && element.type == SceneElementType.Audio) {
                val uri = element.src
                val openUriStream = UriStreamOpener(activity)
                syncFailedStatus(openUriStream, uri, result)
            }

            // Nested scenes are queued whether or not the element's own media was checked.
            if (element.type.hasNestedScene) {
                queue.add(listOf(element) to element.nestedScene)
            }
        }

        // popLast makes the queue a stack, so nested scenes are walked depth-first. The loop ends
        // when popLast returns null on an empty queue.
        while (true) {
            val (elementHierarchy, scene) = queue.popLast() ?: break
            for (element in scene.elements) {
                if (element.type.hasFillImage && hasVideo && element.fillType == FillType.MEDIA && element.fillVideo != null) {
                    val uri = element.fillVideo!!
                    val openUriStream = UriStreamOpener(activity)
                    syncFailedStatus(openUriStream, uri, result)
                } else if (element.type.hasFillImage && hasVideo && element.fillType == FillType.MEDIA && element.fillImage != null) {
                    val uri = element.fillImage!!
                    val openUriStream = UriStreamOpener(activity)
                    syncFailedStatus(openUriStream, uri, result)
                } else if (hasAudio && element.type == SceneElementType.Audio) {
                    val uri = element.src
                    val openUriStream = UriStreamOpener(activity)
                    syncFailedStatus(openUriStream, uri, result)
                }

                if (element.type.hasNestedScene) {
                    // Each entry gets a new list of its ancestor elements, so sibling branches
                    // never share one hierarchy.
                    queue.add((elementHierarchy + element) to element.nestedScene)
                }
            }
        }
        return result
    }
}
