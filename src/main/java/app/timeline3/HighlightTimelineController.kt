/*
 * Highlights the scene's media elements that use a given Uri and moves playback to them.
 * applyProject matches elements by Uri, turns their absolute timings into millisecond ranges,
 * seeks to the earliest start frame and stores the ranges; seekToElement and playElement do the
 * same for one element. bindTimelineView reads the stored ranges back, with progress and duration,
 * to draw the bar and highlight view.
 */
package app.timeline3

import android.net.Uri
import android.view.View
import androidx.compose.runtime.mutableStateOf
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.absoluteTimingInScene
import com.prinovo.app.motion.scene.recursiveElements
import app.motion.playback.FrameSource
import app.export4.ProjectStore
import app.ui.binding.TimelineHighlightBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class HighlightTimelineController(
    player: FrameSource,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : PlaybackController(player, scope) {

    private val highlights = mutableStateOf(emptyList<Pair<Long, Long>>())

    private fun setHighlights(value: List<Pair<Long, Long>>) {
        highlights.value = value
    }

    // Earliest start time of the elements (never below zero), converted from milliseconds to the nearest frame
    private fun computeMinStartFrame(scene: Scene, elements: List<SceneElement>): Int {
        // With no matching elements, minOrNull gives null, so the start falls back to 0; negative
        // starts are also raised to 0.
        val minFps = maxOf(0, elements.map { it.absoluteTimingInScene(scene).startTime }.minOrNull() ?: 0)
        val fps = minFps.toLong() * player.getFramesPerHundredSeconds()
        // Frames are ms times frames per hundred seconds divided by 100,000, rounded by adding
        // half the divisor: 1234 ms at 3000 gives (3,702,000 + 50,000) / 100,000 = 37.
        return (if (minFps < 0) (fps - 50_000L) / 100_000L else (fps + 50_000L) / 100_000L).toInt()
    }

    private fun buildTimingRanges(scene: Scene, elements: List<SceneElement>): List<Pair<Long, Long>> {
        return elements.map {
            val timing = it.absoluteTimingInScene(scene)
            timing.startTime.toLong() to timing.endTime.toLong()
        }
    }

    /**
     * Keeps media-filled elements with a non-negative endTime whose image Uri, or video Uri when
     * the image is null, equals uri.
     */
    private fun findElementsByUri(scene: Scene, uri: Uri): List<SceneElement> {
        return scene
            .recursiveElements
            .filter { it.fillType == FillType.MEDIA && it.endTime >= 0 }
            .filter { (it.fillImage ?: it.fillVideo) == uri }
    }

    fun seekToElement(element: SceneElement?) {
        if (element == null) return
        // Milliseconds to the nearest frame
        val startFrame = element.startTime.toLong() * player.getFramesPerHundredSeconds()
        // Long division truncates toward zero, so negative starts subtract half the divisor to
        // round away from zero: -1234 ms at 3000 gives -3,752,000 / 100,000 = -37.
        val centiseconds = if (element.startTime < 0) (startFrame - 50_000L) / 100_000L else (startFrame + 50_000L) / 100_000L
        seekToFrame(centiseconds.toInt())
        // Replaces any earlier ranges with only this element's own start and end.
        setHighlights(
            listOf(
                (element.startTime.toLong() to element.endTime.toLong())
            )
        )
    }

    fun playElement(element: SceneElement?) {
        if (element == null) return
        seekToElement(element)
        setPlaying(true)
    }

    fun getHighlights(): List<Pair<Long, Long>> {
        return highlights.value
    }

    fun applyProject(projectHolder: ProjectStore, uri: Uri) {
        val scene = projectHolder.sceneHolder.scene
        val matchingElements = findElementsByUri(scene, uri)
        val ranges = buildTimingRanges(scene, matchingElements)
        val startFrame = computeMinStartFrame(scene, matchingElements)
        seekToFrame(startFrame)
        setHighlights(ranges)
    }

    override fun bindTimelineView(view: View) {
        val binding = TimelineHighlightBinding.bind(view)
        binding.barView.let { bar ->
            bar.setDragging(isActive())
            // Fraction of the clamped position over the total duration, which the bar takes as its
            // progress.
            val progress = getClampedProgress().toFloat() / getDuration().toFloat()
            bar.progress = progress
            bar.currentTimeMillis = getClampedProgress()
        }
        binding.highlightView.let { highlight ->
            highlight.updateHighlights(getHighlights(), getDuration())
        }
    }

}
