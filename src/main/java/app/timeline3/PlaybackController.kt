package app.timeline3

import android.view.View
import app.motion.playback.FrameSource
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * Base controller for scene playback in the timeline3 feature.
 *
 * It provides:
 * - State synchronization from [player]
 * - Common playback actions (toggle, pause, seek)
 * - Offset-to-progress conversion logic
 * - Active state for time-based UI components
 */
abstract class PlaybackController(
    val player: FrameSource,
    private val scope: CoroutineScope
) {
    private val isPlaying = mutableStateOf(false)
    val isPlayingNow: Boolean get() = isPlaying.value

    private val progress = mutableStateOf(0L) // Time in milliseconds
    private val playerWidth = mutableStateOf(1) // Width of the container for progress calculation
    private val active = mutableStateOf(false)

    private var collectJob: Job? = null

    init {
        collectJob = scope.launch {
            observeState()
        }
    }

    private suspend fun observeState() {
        coroutineScope {
            launch {
                player.observePlaying().collect { playing ->
                    isPlaying.value = playing
                }
            }

            launch {
                player.getCurrentPosition().collect { position ->
                    progress.value = position.getTimeUs() / 1000
                }
            }
        }
    }

    /** Gets the total duration of the timeline in milliseconds. */
    open fun getDuration(): Long = player.getFrameCount().toLong()

    /** Width of the container used for width-based progress calculation. */
    protected val playerWidthPx: Int get() = playerWidth.value

    protected fun getPlayerWidth(): Int = playerWidthPx

    /** Sets the play state of the player. */
    protected open fun setPlaying(isPlaying: Boolean) {
        if (isPlaying) player.play() else player.pause()
    }

    /** Sets the width of the container used for width-based progress calculation. */
    fun setPlayerWidth(playerWidthPx: Int) {
        playerWidth.value = playerWidthPx
    }

    /**
     * Toggles playback between playing and paused states.
     */
    fun togglePlayback() {
        setPlaying(!isPlayingNow)
    }

    /**
     * Sets playback state to paused.
     */
    fun pausePlayback() {
        setPlaying(false)
    }

    /**
     * Pauses playback and seeks to a specific time in milliseconds.
     */
    fun seekToProgress(playerProgress: Long) {
        setPlaying(false)
        player.seekTo(playerProgress.toInt())
    }

    /**
     * Seeks to a position corresponding to a horizontal fraction of the view's width.
     * @param offsetX The horizontal offset in pixels.
     */
    fun seekToFraction(offsetX: Float) {
        val clampedOffset = max(0f, min(offsetX, playerWidthPx.toFloat()))
        val newProgress = (getDuration() * clampedOffset / playerWidthPx).toLong()
        seekToProgress(newProgress)
    }

    /**
     * Seek to the specified frame.
     */
    fun seekToFrame(frameNumber: Int) {
        setPlaying(false)
        player.jumpToFrame(frameNumber, true)
    }

    /**
     * Returns the current progress clamped to the maximum duration.
     */
    protected fun getClampedProgress(): Long = progress.value.coerceAtMost(getDuration())

    /** Binds the timeline row's views to this controller's state. */
    abstract fun bindTimelineView(view: View)

    /** Returns whether this controller is the active one. */
    fun isActive(): Boolean {
        return active.value
    }

    /** Marks the controller as active. */
    open fun activate() {
        active.value = true
    }

    /** Deactivates the controller. */
    open fun deactivate() {
        active.value = false
    }
}
