/*
 * Helpers that read a player's frame state. They provide checks for the released, active and
 * playing cases, suspending waits that return on a flow's first matching state, and a conversion
 * of an active created state into a CompositionRenderState for drawing to a surface.
 */
package audio.render

import android.view.Surface
import app.time.Time
import app.time.coerceIn
import app.time.contains
import geometry.Resolution
import graphic.prefetch.CompositionSlice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import player.Player
import kotlin.math.floor

internal fun <T> Player.FrameState<T>.isReleased(): Boolean = this is Player.FrameState.Empty

/**
 * Suspends until the flow emits an Empty state; first throws NoSuchElementException if the flow
 * completes before one appears.
 */
private suspend fun Flow<Player.FrameState<*>>.collectUntilReleased() {
    first { it.isReleased() }
}

internal fun <T> Player.FrameState<T>.isActive(): Boolean {
    return this is Player.FrameState.Created && this.playbackState is Player.PlaybackState.Active
}

private suspend fun Flow<Player.FrameState<*>>.collectUntilActive() {
    first { it.isActive() }
}

internal val <T> Player.FrameState<T>.isPlaying: Boolean
    get() = this is Player.FrameState.Created &&
            (this.playbackState as? Player.PlaybackState.Active)?.isPlaying == true

/**
 * Flooring maps any time within a frame to that frame's index, e.g. 1.05 s at 30 fps gives
 * floor(31.5) = 31.
 */
private fun <S> Time.toFrameIndex(frameRate: Int): Int = floor(inSeconds * frameRate).toInt()

private fun <T> Player.FrameState<T>.processFrameState(
    surface: Surface,
    frameRate: Int,
    playbackStartTime: Time,
): CompositionRenderState<T>? {
    // Only a Created state with Active playback and a non-null composition instruction yields a
    // render state; every other case returns null.
    if (this !is Player.FrameState.Created) return null
    val playbackState = this.playbackState as? Player.PlaybackState.Active ?: return null
    val instruction = compositionInstruction ?: return null
    var time = this.time.coerceIn(composition.timeRange)
    val predictedSlice = if (playbackState.isPlaying) {
        // Snap the time to the start of the current frame, not before the playback start,
        // and predict the slice of the following frame.
        val currentFrameIndex = time.toFrameIndex<Nothing>(frameRate).toDouble()
        val currentFrameTime = Time.fromSeconds(currentFrameIndex / frameRate)
        // With index 31 at 30 fps the current frame starts at 31/30 ≈ 1.033 s and the next at
        // 32/30 ≈ 1.067 s.
        val nextFrameTime = Time.fromSeconds((currentFrameIndex + 1) / frameRate)
        time = currentFrameTime.coerceAtLeast(playbackStartTime)
        // The last frame of the composition gets no predicted slice.
        if (nextFrameTime in composition.timeRange) {
            CompositionSlice(composition.visualComposition, nextFrameTime)
        } else null
    } else null
    return CompositionRenderState(
        composition = composition,
        compositionInstruction = instruction,
        time = time,
        surface = surface,
        surfaceSize = Resolution(playbackState.surfaceSize.width, playbackState.surfaceSize.height),
        predictedGraphicSlice = predictedSlice
    )
}
