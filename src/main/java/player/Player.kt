package player

import android.view.SurfaceHolder
import media.model.Composition
import geometry.Resolution
import app.imaging.SuspendProducer
import kotlinx.coroutines.flow.StateFlow
import app.time.Instant

/**
 * The Player is responsible for orchestrating audio and video playback of media compositions on some form of output, which will be decided by the
 * implementation of the Player.
 *
 * There are five types of calls which the Player responds to: 1) load (load a composition with the Player), 2) prepare (prepare the output so that
 * the Player can begin playback), 3) playUntil (play until a time is reached), 4) pause (stop the player at its
 * current time), 5) seekTo (a command to move the location of the Player to a given time).
 */
interface Player<T> : SuspendProducer {

    /**
     * The state of the player.
     */
    val state: StateFlow<FrameState<T>>

    /**
     * Loads the composition and its instruction into the Player.
     */
    fun load(
        composition: Composition<*>,
        compositionInstruction: T,
    )

    /**
     * Sets the frame rate used for playback, in frames per second.
     */
    fun setFrameRate(frameRate: Int)

    /**
     * Responsible for attaching itself to some output and preparing for playback,
     * i.e in Android, we expect to listen to an input Surface.
     */
    fun prepare()

    /**
     * Begins playback until the given time is reached.
     */
    fun playUntil(time: Instant = Instant.zero())

    /**
     * Pauses the player from any point of its playback.
     */
    fun pause()

    /**
     * Seek to a position in this Player
     */
    fun seekTo(time: Instant)

    /**
     * A null value means this Player offers no way to attach a surface.
     */
    val surfaceAttacher: SurfaceAttacher?

    fun interface SurfaceAttacher {

        /**
         * Accepts some surface to be used for the output of this Player.
         */
        fun attachSurface(holder: SurfaceHolder)
    }

    /**
     * Whether output is running. Only Active carries an output size and a playing flag.
     */
    sealed interface PlaybackState {

        data class Active(
            val outputSize: Resolution,
            val isPlaying: Boolean,
            val audioPeak: Float?
        ) : PlaybackState

        object Idle : PlaybackState
    }

    /**
     * Covariant in T, so the single Empty object, typed with Nothing, fits any FrameState<T>.
     */
    sealed interface FrameState<out T> {

        /**
         * Pairs the loaded composition and its instruction with the time this frame state refers
         * to.
         */
        data class Created<T>(
            val composition: Composition<*>,
            val compositionInstruction: T,
            val time: Instant,
            val playbackState: PlaybackState
        ) : FrameState<T>

        object Empty : FrameState<Nothing>
    }
}
