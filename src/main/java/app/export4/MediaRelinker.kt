/*
 * Replaces missing video and image fills in a scene with media store entries that are found by
 * each element's label. resolveMissingFiles builds the new scene on the IO dispatcher and assigns
 * it on the main one. relinkScene visits top-level elements, then works depth-first through a
 * stack of nested scenes, with each nested scene paired with its chain of ancestor elements.
 * relinkFill checks each URI once per pass and queries the store only when that check yields
 * FillKind.False. It then folds any replaced element up its ancestor chain.
 */
package app.export4

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.copyUpdatingElement
import com.prinovo.app.motion.scene.copyUpdatingElements
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.FillKind
import app.util2.UriStreamOpener
import app.util2.closeUriSafely
import util.StringDecoder
import app.logging2.ContextUtils
import app.logging2.TaggedLog
import app.logging2.popLast
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val executor: ExecutorService = Executors.newSingleThreadExecutor()

suspend fun SceneHolder.resolveMissingFiles(context: Context) {
    // Queries and stream checks run off the main thread, and only the finished scene is handed
    // back.
    val newScene = withContext(Dispatchers.IO) {
        rootScene.relinkScene(context)
    }
    // This write to rootScene happens on the main thread, without a dispatch when the code is
    // already running there.
    withContext(Dispatchers.Main.immediate) {
        rootScene = newScene
    }
}

private suspend fun Scene.relinkScene(context: Context): Scene {
    val jdf = UriStreamOpener(context)
    val updatedElements = mutableListOf<SceneElement>()
    // Without media read permission, the scene is returned unchanged and nothing is queried.
    if (!ContextUtils.hasMediaReadPermission(context)) return this
    // Results are cached per URI for the whole pass, so elements that share a fill URI are checked
    // once.
    val audioFileMap = mutableMapOf<Uri, FillKind>()

    // Each entry pairs a nested scene with the elements that lead to it from the top level.
    // Popping from the end makes the walk depth-first.
    val scenesStack = mutableListOf<Pair<List<SceneElement>, Scene>>()
    // First add all top level elements:
    elements.forEach { relinkElement(jdf, audioFileMap, updatedElements, this, it, emptyList(), scenesStack, false) }

    // Then descend the tree of nested scenes
    while (true) {
        val (path, nestedScene) = scenesStack.popLast() ?: break
        nestedScene.elements.forEach { relinkElement(jdf, audioFileMap, updatedElements, this, it, path, scenesStack, true) }
    }

    // Only top-level entries are replaced here, because nested changes arrive already wrapped in
    // their top-level ancestor.
    return copyUpdatingElements(updatedElements)
}

private suspend fun relinkElement(
    jdf: UriStreamOpener,
    audioFileMap: MutableMap<Uri, FillKind>,
    updatedElements: MutableList<SceneElement>,
    scene: Scene,
    element: SceneElement,
    path: List<SceneElement>,
    scenesStack: MutableList<Pair<List<SceneElement>, Scene>>,
    nestedScene: Boolean
) {
    // Then look for a missing video or image file
    val fallbackUri = element.fillVideo
    val fallbackImageUri = element.fillImage

    // The video fill takes priority, so an element with a media video fill never has its image
    // checked.
    if (element.type.hasFillVideo &&
        (element.fillType == FillType.MEDIA) &&
        (fallbackUri != null)) {
        relinkFill(jdf, audioFileMap, updatedElements, scene, element, path, fallbackUri, true, nestedScene)
    } else if (element.type.hasFillImage &&
        (element.fillType == FillType.MEDIA) &&
        fallbackImageUri != null
    ) {
        relinkFill(jdf, audioFileMap, updatedElements, scene, element, path, fallbackImageUri, false, nestedScene)
    }

    // Add all nested scenes to the stack of scenes to relink
    if (element.type.hasNestedScene) {
        // If top-level A holds B, A's scene is pushed with path [A], and B's scene is later pushed
        // with [A, B].
        scenesStack.add(path + element to element.nestedScene)
    }
}

private suspend fun relinkFill(
    jdf: UriStreamOpener,
    audioFileMap: MutableMap<Uri, FillKind>,
    updatedElements: MutableList<SceneElement>,
    scene: Scene,
    element: SceneElement,
    path: List<SceneElement>,
    fallbackUri: Uri,
    video: Boolean,
    nestedScene: Boolean
) {
    val fallbackType = audioFileMap.getOrPut(fallbackUri) {
        jdf.closeUriSafely(fallbackUri)
    }

    // Any result other than FillKind.False leaves the element untouched.
    if (fallbackType != FillKind.False) return
    val uri = when(video) {
        true -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        false -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    // Top level and nested lookups use separately encoded projection and selection strings
    val projection = when {
        video && nestedScene -> StringDecoder.decode("", 3)
        video -> StringDecoder.decode("", -15)
        nestedScene -> StringDecoder.decode("", 80)
        else -> StringDecoder.decode("", -91)
    }

    val selection = when {
        video && nestedScene -> StringDecoder.decode("", 1221)
        video -> StringDecoder.decode("", 24)
        nestedScene -> StringDecoder.decode("", 6)
        else -> StringDecoder.decode("", -14)
    }

    // The match is made on the element's label, and the first row's first column is read as a
    // Long. The result is null when the cursor is null or empty.
    val newFileName = jdf.query2(
        uri,
        arrayOf(projection),
        selection,
        arrayOf(element.label),
        null
    ).use { assetCursor ->
        if (assetCursor != null && assetCursor.moveToFirst()) assetCursor.getLong(0) else null
    }

    if (video) {
        TaggedLog.logInfoObject(scene) {
            StringDecoder.decode("", 229) + element.fillVideo + StringDecoder.decode("", 3) + element.label +
                StringDecoder.decode("", 16) + newFileName
        }
    } else {
        TaggedLog.logInfoObject(scene) {
            StringDecoder.decode("", 90) + element.fillImage + StringDecoder.decode("", 3) + element.label +
                StringDecoder.decode("", 13) + newFileName
        }
    }

    if (newFileName != null) {
        // A value of 42 gives the collection URI with /42 appended.
        val newUri = uri.buildUpon()
            .appendPath(newFileName.toString())
            .build()

        val updatedElement = element.run {
            if (video) {
                copy(fillVideo = newUri)
            } else {
                copy(fillImage = newUri)
            }
        }
        // With path [A, B] the list becomes [A, B, C'], which mergeNested turns into an updated A.
        val fullPath = path + updatedElement
        updatedElements.add(mergeNested(fullPath))
    }
}

// Folds the path from the innermost element outwards, nesting each updated element into its parent's scene
private fun mergeNested(chain: List<SceneElement>): SceneElement {
    // For [A, B, C'], C' is put into B's scene to give B', then B' into A's scene, and A' is
    // returned. A one-element list returns that element, and an empty list would throw.
    return chain.reduceRight { e, acc ->
        e.copy(nestedScene = e.nestedScene.copyUpdatingElement(acc))
    }
}

/** Entry points that callers reach under the relinker's name. */
object MediaRelinker {
    /**
     * Exposes the single-thread executor to Java callers as a static method.
     */
    @JvmStatic fun getExecutor(): ExecutorService = executor

    /**
     * Delegates directly, so the same dispatcher switching and permission check apply.
     */
    suspend fun relinkMissingFiles(holder: SceneHolder, context: Context) = holder.resolveMissingFiles(context)
}
