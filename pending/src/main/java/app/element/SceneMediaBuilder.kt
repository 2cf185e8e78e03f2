/*
 * Turns a scene tree, including nested scenes, into a playable Composition of visual and audible
 * blocks, and maps element keys to engine track ids. Both entry points walk the tree depth-first
 * with an explicit stack of (parent chain, scene) pairs. Each element is keyed by its parent path,
 * so the same element inside different parents gets different keys. Media is resolved through the
 * application, and failures are recorded to Crashlytics and skipped rather than thrown. Ranges are
 * clamped so that every block lasts at least one instant.
 */
@file:JvmName("SceneMediaBuilder")

package app.element

import android.net.Uri
import app.di.AppContextHolder
import app.logging2.popLast
import app.time.Duration2
import app.time.Instant2
import app.time.TimeRange
import app.time.next
import app.time.previous
import app.time.toInstant
import app.timeline.sourceToCompositionDuration
import audio.AudioOptions
import codec.StringCodec
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.duration
import com.prinovo.app.motion.scene.getAudioVideoSpeedFactor
import com.prinovo.app.motion.scene.withAbsoluteTimingAndSpeedInScene
import com.google.firebase.crashlytics.FirebaseCrashlytics
import media.model.AnimatedItem
import media.model.AudibleItem
import media.model.Composition
import media.model.CompositionBlock
import media.model.Identifier
import media.model.VisualItem
import state.LoadState
import media4.MediaResourceMarker
import playback.PlaybackSpeed
import text.StringTable
import kotlin.math.abs

/**
 * Re-keys this map from element keys to track ids. getValue throws if a key does not belong to any
 * element of the scene. If two keys share a track id, mapKeys keeps the later entry.
 */
fun <R : Any> Map<Identifier.Id2, R>.trackIdMap(scene: Scene): Map<Long, R> {
    // Walk the scene tree, nested scenes included, and record the track id for every element key
    val resultMap = buildMap<Identifier.Id2, Long> {
        val stack = ArrayList<Pair<List<SceneElement>, Scene>>()
        scene.elements.forEach { element ->
            put(elementKey(element, emptyList()), element.engineState.trackId)
            if (element.type.hasNestedScene) {
                stack.add(listOf(element) to element.nestedScene)
            }
        }
        // popLast returns null on an empty stack, which ends the loop. Pushed nested scenes are
        // therefore handled last-in first-out.
        do {
            val (parents, currentScene) = stack.popLast() ?: break
            currentScene.elements.forEach { element ->
                put(elementKey(element, parents), element.engineState.trackId)
                if (element.type.hasNestedScene) {
                    stack.add(parents + element to element.nestedScene)
                }
            }
        } while (true)
    }

    return mapKeys { (k, _) -> resultMap.getValue(k) }
}

/**
 * Ids are joined with no separator, so the path is the ids of the chain from the outermost parent
 * down to the element itself.
 */
private fun buildParentPath(element: SceneElement, parents: List<SceneElement>) =
    (parents + element).joinToString(separator = "") { it.id.toString() }

/**
 * Visual items use this key. Audio keys add a different suffix plus the URI, so the two never
 * clash in the block set.
 */
private fun elementKey(element: SceneElement, parents: List<SceneElement>): Identifier.Id2 =
    Identifier.Id2(buildParentPath(element, parents) + StringCodec.decode("", -89))

/**
 * Turns a failed load into null after logging and recording it, so one bad resource drops only its
 * own block.
 */
private fun <R> unwrapOrLog(state: LoadState<out MediaResourceMarker, out R>): R? {
    return when (state) {
        is LoadState.Failure -> {
            val error = state.error
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(
                StringCodec.decode("", 121) + crashlytics + StringCodec.decode("", 5) + error + ')'
            )
            crashlytics.recordException(wrapError(error))
            null
        }
        is LoadState.LoadSuccess -> state.value
    }
}

/**
 * Builds blocks level by level. globalTimeMinMaxMap is shared across all levels, so timing
 * resolved for outer elements is visible when nested ones are resolved.
 */
suspend fun Scene.buildSceneTimeline(): Composition<*> {
    val itemSet = buildSet<CompositionBlock<*>> {
        val globalTimeMinMaxMap = mutableMapOf<Identifier.Id2, Number>()

        val stack = ArrayList<Pair<List<SceneElement>, Scene>>()
        addLevel(this@buildSceneTimeline.elements, emptyList(), this, globalTimeMinMaxMap, stack)
        do {
            val (parents, currentScene) = stack.popLast() ?: break
            addLevel(currentScene.elements, parents, this, globalTimeMinMaxMap, stack)
        } while (true)
    }

    // The composition spans zero to the scene duration. It is forced to end at least one instant
    // after zero, so a zero-length scene still gets a non-empty range.
    val timeRange = TimeRange(
        Instant2.zero(),
        Instant2.fromMillis(duration.toLong()).coerceAtLeast(Instant2.zero().next())
    )
    return Composition(itemSet, timeRange)
}

/**
 * Adds the visual and audible blocks of one scene level and pushes any nested scenes onto the
 * stack for later. Media is built from the element with absolute timing, but the parent chain and
 * nested scene come from the untransformed elementBase.
 */
private suspend fun addLevel(
    elements: List<SceneElement>,
    parents: List<SceneElement>,
    itemSet: MutableSet<CompositionBlock<*>>,
    globalTimeMinMaxMap: MutableMap<Identifier.Id2, Number>,
    stack: ArrayList<Pair<List<SceneElement>, Scene>>
) {
    elements.forEach { elementBase ->
        val element = withAbsoluteTimingAndSpeedInScene(
            elementBase,
            parents + elementBase,
            globalTimeMinMaxMap
        )

        // A visual item with no range is skipped without adding a block.
        buildVideoItem(element, parents)?.also { item ->
            val range = visualRange(item, element) ?: return@also
            itemSet += CompositionBlock(item, range)
        }

        buildElementMedia(element, parents)?.also { audio ->
            val range = audibleRange(audio, element)
            if (range != null) {
                itemSet += CompositionBlock(audio, range)
            }
        }

        // Nested children inherit this element in their parent path, which keeps their keys
        // unique.
        if (elementBase.type.hasNestedScene) {
            stack.add(parents + elementBase to elementBase.nestedScene)
        }
    }
}

suspend fun buildVideoItemSafe(element: SceneElement, parents: List<SceneElement>): VisualItem? =
    buildVideoItem(element, parents)

private suspend fun buildVideoItem(
    elementBase: SceneElement,
    parents: List<SceneElement>
): VisualItem? {
    // Returns null for elements with no fill video, and for elements where the element or any
    // ancestor is hidden.
    val uri = elementBase.fillVideo ?: return null
    if (elementBase.hidden) return null
    parents.forEach { parent ->
        if (parent.hidden) return null
    }

    val baseResource = AppContextHolder.application.resolve(uri)
    val resource = unwrapOrLog(baseResource) ?: return null
    val video = resource.videoAsset
    // Resolved but without a video asset: this is logged and recorded, then skipped.
    if (video == null) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(StringTable.decode(169, "") + crashlytics + StringTable.decode(5, "") + resource)
        crashlytics.recordException(ElementException(StringTable.decode(5, "") + elementBase.fillVideo))
        return null
    }
    // The source portion runs from inTime to outTime, with its end clamped past the start. For
    // example, inTime 500 and outTime 200 give the range 500 to the instant after 500.
    val start = Instant2.fromMillis(elementBase.inTime.toLong())
    return AnimatedItem(
        key = elementKey(elementBase, parents),
        asset = video,
        portionTimeRange = TimeRange(
            start,
            Instant2.fromMillis(elementBase.outTime.toLong()).coerceAtLeast(start.next()),
        ),
        speedFunction = elementBase.timeMapping.speedFunction
    )
}

suspend fun buildElementMediaSafe(elementBase: SceneElement, parents: List<SceneElement>): AudibleItem? =
    buildElementMedia(elementBase, parents)

private suspend fun buildElementMedia(
    elementBase: SceneElement,
    parents: List<SceneElement>
): AudibleItem? {

    // For audio or video elements.
    val audioUri = when {
        // Audio elements use src, treated as absent when it is Uri.EMPTY. Every other type falls
        // back to its fill video, so video elements can also contribute sound.
        elementBase.type == SceneElementType.Audio -> elementBase.src.takeIf { it != Uri.EMPTY }
        else -> elementBase.fillVideo
    } ?: return null

    // Any keyframe speed differing from 1 by more than 0.0001 drops the audio entirely.
    if (elementBase.speedMap.keyframes.any {
            abs(it.value - 1f) > 0.0001
        }) return null

    fun buildAudioKey(elementBase: SceneElement, parents: List<SceneElement>, audioUri: Uri): Identifier.Id2 {
        return Identifier.Id2(
            buildParentPath(elementBase, parents) +
                    StringTable.decode(109, "") + audioUri
        )
    }

    val baseResource = AppContextHolder.application.resolve(audioUri)
    val resource = unwrapOrLog(baseResource) ?: return null
    val audio = resource.audioAsset

    if (audio == null) {
        // This is only an error condition for real audio elements
        if (elementBase.type == SceneElementType.Audio) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(StringCodec.decode("", -14) + crashlytics + StringCodec.decode("", 60) + resource)
            crashlytics.recordException(ElementException(StringCodec.decode("", 54) + audioUri))
        }

        return null
    } else {
        // Start is clamped to the range from zero to one step before the asset end, and end to the
        // range from one step after start to the asset end. With inTime 12000 on a 10000 ms asset,
        // the start becomes one step before 10000 and the end becomes 10000.
        val startTime = Instant2.fromMillis(elementBase.inTime.toLong())
            .coerceIn(Instant2.zero(), audio.duration.toInstant().previous())
        val endTime = Instant2.fromMillis(elementBase.outTime.toLong())
            .coerceIn(startTime.next(), audio.duration.toInstant())

        return AudibleItem(
            key = buildAudioKey(elementBase, parents, audioUri),
            asset = audio,
            portionTimeRange = TimeRange(startTime, endTime),
            playbackSpeed = PlaybackSpeed.of(1.0),
            options = AudioOptions(ElementGainAnimation(elementBase)),
        )
    }
}

/**
 * A visual item that is also audible is timed like audio. Otherwise it spans startTime to endTime,
 * at least one instant long.
 */
private fun visualRange(item: VisualItem, element: SceneElement): TimeRange<*>? {
    return when (item) {
        is AudibleItem -> audibleRange(item, element)
        else -> {
            val start = Instant2.fromMillis(element.startTime.toLong())

            // The range always ends after its start
            val end = Instant2.fromMillis(element.endTime.toLong())
                .coerceAtLeast(start.next())
            TimeRange(start, end)
        }
    }
}

/**
 * Returns null when the converted start falls at or after the element end.
 */
private fun audibleRange(item: AudibleItem, element: SceneElement): TimeRange<*>? {
    val elementStart = Instant2.fromMillis(element.startTime.toLong())
    val elementEnd = Instant2.fromMillis(element.endTime.toLong())
    val elementSpeed = getAudioVideoSpeedFactor(element)

    // Convert the source offset and the portion length to composition time at the element's speed
    val startOffset = sourceToCompositionDuration(
        sourceDuration = Duration2.fromMillis(element.inTime.toLong().coerceAtMost(0L)),
        speedFactor = elementSpeed
    )
    val duration = sourceToCompositionDuration(item.portionTimeRange.duration, elementSpeed)

    val minInstant = elementStart - startOffset
    if (minInstant >= elementEnd)
        return null
    // The end is the earlier of the element end and the start plus the converted portion length.
    // For example, a start of 1200, a length of 3000 and an element end of 2000 give an end of
    // 2000.
    val maxInstant = minInstant + duration
    return TimeRange(
        startInclusive = minInstant,
        endExclusive = elementEnd.coerceAtMost(maxInstant)
    )
}

/**
 * Wraps the load error's text in an ElementException so Crashlytics can record it as an exception.
 */
private fun wrapError(error: MediaResourceMarker): ElementException {
    return ElementException(error.toString())
}
