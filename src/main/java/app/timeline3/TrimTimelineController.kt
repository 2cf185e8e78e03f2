/*
 * Lets the user slide a fixed-length trim window along the timeline. selectionStartMillis holds
 * the window's start and the end is always start plus usageLengthMillis. moveSelection shifts the
 * window from drag offsets and seeks to it, and playback is limited to the window.
 */
package app.timeline3

import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.motion.playback.FrameSource
import app.ui.binding.TimelineTrimmingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.math.max
import kotlin.math.min

class TrimTimelineController(
    val usageLengthMillis: Long,
    player: FrameSource,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : PlaybackController(player, scope) {

    private val selectionStartMillis = mutableStateOf(0L)

    private fun getSelectionEndMillis(): Long {
        return selectionStartMillis.value + usageLengthMillis
    }

    override fun setPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            // Plays only the selected window rather than the whole timeline.
            player.playRange(selectionStartMillis.value.toInt(), getSelectionEndMillis().toInt())
        } else {
            player.pause()
        }
    }

    override fun bindTimelineView(view: View) {
        val binding = TimelineTrimmingBinding.bind(view)
        binding.highlightView.updateHighlights(emptyList(), getDuration())
        binding.trimmingBarView.let { trim ->
            trim.setTimelineDurationMillis(getDuration())
            trim.setSelectionDurationMillis(usageLengthMillis)
            trim.setDragging(isActive())
            trim.setSelectionStartMillis(selectionStartMillis.value)
        }
    }

    fun getSelectionStartMillis(): Long {
        return selectionStartMillis.value
    }

    // Shifts the selection by a drag offset, keeping it inside the timeline
    fun moveSelection(offsetX: Float) {
        val currentSelectionEnd = getSelectionEndMillis()
        // Scales the pixel offset to milliseconds by the ratio of duration to player width.
        val delta = (offsetX * getDuration()) / getPlayerWidth()
        // Clamps the move so the start stays at or above 0 and the end at or below the duration:
        // with duration 10,000, width 1000, start 200 and offset -50, delta -500 is clamped to
        // -200, so the start becomes 0.
        val moveDelta = max(-selectionStartMillis.value, min(delta.toLong(), getDuration() - currentSelectionEnd))
        selectionStartMillis.value = selectionStartMillis.value + moveDelta
        seekToProgress(selectionStartMillis.value)
    }
}
