/*
 * Paces audio playback in composition time. A flow walks a source slice forward in equal windows,
 * each clipped to the source range, and emits one processed fragment per window until the source
 * runs out or the coroutine is cancelled. Frame timestamps are built from the renderer's buffered
 * and remaining durations, converted to composition time and offset by a start position.
 */
package app.frame

import app.audio.AudioFragment
import app.audio.AudioFrameCount
import app.audio.AudioStream16BitProperties
import app.audio.SampleRates
import app.time.Duration2
import app.time.Instant2
import app.time.TimeRange
import app.time.intersect
import app.timeline.systemToCompositionDuration
import audio.render.AudioDataWithPosition
import audio.render.CompositionTimestamp
import audio.render.FragmentRenderer
import audio.render.remainingDuration
import audio.render.slice as sliceFragment
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import processing.AudioSlice
import processing.Processor

suspend fun awaitFrameLoop(renderer: FragmentRenderer) = runFrameLoop(renderer)

// Polls every millisecond until the renderer has nothing left to play.
private suspend fun runFrameLoop(renderer: FragmentRenderer) {
    // delay is cancellable, so cancelling the calling coroutine also ends the wait; a zero or
    // negative remaining duration ends it at once.
    while (renderer.remainingDuration.isPositive()) delay(1)
}

fun takeSlice(slice: AudioSlice, sliceDuration: Duration2): AudioSlice? =
    clipSlice(slice, sliceDuration)

private fun clipSlice(slice: AudioSlice, sliceDuration: Duration2): AudioSlice? {
    // The next window begins where the current slice ends and lasts sliceDuration, e.g. a slice
    // ending at 2 s with 1 s gives 2 s to 3 s.
    val remaining = TimeRange.fromStartAndDuration(slice.range.end, sliceDuration)
    // Null when the window does not overlap the source range, which stops the frame flow.
    val clipped = intersect(remaining, slice.source.range) ?: return null
    return slice.copy(range = clipped)
}

/**
 * Played time is buffered minus remaining: buffered 500 ms and remaining 200 ms put the result at
 * startPosition plus 300 ms converted to composition time.
 */
fun elapsedTime(renderer: FragmentRenderer, startPosition: Instant2): Instant2 =
    startPosition + systemToCompositionDuration(renderer.bufferedDuration - renderer.remainingDuration)

fun frameTimeAt(systemTime: Instant2, compositionTime: Instant2): CompositionTimestamp =
    newFrameTime(systemTime, compositionTime)

private fun newFrameTime(systemTime: Instant2, compositionTime: Instant2): CompositionTimestamp =
    CompositionTimestamp(
        systemTime,
        compositionTime,
        compositionTime,
        compositionTime,
    )

fun frameFlow(processor: Processor, slice: AudioSlice, outputProperties: AudioStream16BitProperties): Flow<AudioFragment> =
    createFrameFlow(processor, slice, outputProperties)

private fun createFrameFlow(
    processor: Processor,
    slice: AudioSlice,
    outputProperties: AudioStream16BitProperties,
): Flow<AudioFragment> = flow {
    var current: AudioSlice? = slice

    while (currentCoroutineContext().isActive && current != null) {
        // Every step uses the first slice's duration, so a clipped window does not shrink the
        // windows computed after it.
        val next = takeSlice(current, slice.range.duration)
        val outputSlice = Processor.Slice(current, outputProperties, next)
        emit(processor.process(outputSlice))
        current = next
    }
}

fun slice(
    data: AudioDataWithPosition,
    maxDuration: Duration2,
    outputStreamProperties: AudioStream16BitProperties,
): Processor.Slice? = buildSlice(data, maxDuration, outputStreamProperties)

private fun buildSlice(
    data: AudioDataWithPosition,
    maxDuration: Duration2,
    outputStreamProperties: AudioStream16BitProperties,
): Processor.Slice? {
    val duration = data.remainingDuration
        .coerceAtMost(maxDuration)
    // Nothing to render if less than a single audio frame remains.
    if (duration < SampleRates.durationOf(
            AudioFrameCount.validateAudioFrameCount(1),
            outputStreamProperties.sampleRate,
        )) return null
    // Even with enough remaining time, sliceFragment may yield null, which also means no slice.
    val audio = sliceFragment(data, duration) ?: return null
    return Processor.Slice(audio, outputStreamProperties)
}

fun frameTime(renderer: FragmentRenderer, currentSystemTime: Instant2, startPosition: Instant2): CompositionTimestamp =
    computeFrameTime(renderer, currentSystemTime, startPosition)

private fun computeFrameTime(
    renderer: FragmentRenderer,
    currentSystemTime: Instant2,
    startPosition: Instant2,
): CompositionTimestamp {
    // Starts from startPosition plus the renderer's played duration, converted from system to
    // composition time.
    val compositionTime = elapsedTime(renderer, startPosition)
    // End of all buffered audio, measured like compositionTime but without subtracting the
    // remaining duration.
    val bufferedEnd = startPosition + systemToCompositionDuration(renderer.bufferedDuration)
    return CompositionTimestamp(
        currentSystemTime,
        compositionTime,
        Instant2.ZERO,
        bufferedEnd,
    )
}
