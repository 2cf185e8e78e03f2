/*
 * Wraps a ScenePlayerControl and converts millisecond times to frame numbers using the scene's
 * framesPerHundredSeconds. It publishes position and playing state as StateFlows. The wrapped
 * player reports frames to onFrame, which updates the position flow and counts frames at or past
 * stopFrame. playRange sets stopFrame, seeks, re-enables position updates and starts looping.
 * pause and jumpToFrame mute position updates until playRange or setLooping turns them back on,
 * and setLooping also clears the range limit.
 */
package app.motion.playback

import android.content.Context
import android.view.SurfaceHolder
import app.settings4.DisplayFlags
import com.prinovo.app.motion.player.PlayerHelperImpl.IOException
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.duration
import com.prinovo.app.motion.scene.hasCameraObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import media.render.TrackStart
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class PlayerController private constructor(private val player: ScenePlayerControl) : FrameSource, ScenePlayerControl {

    /**
     * Holds the middle-of-frame time together with the frame number; it starts at frame 0.
     */
    private val positionState = MutableStateFlow(FrameSource.FramePosition(0, 0))
    private val currentPosition = positionState.asStateFlow()
    private val errorState = MutableStateFlow<TrackStart?>(null)
    private val errors: StateFlow<TrackStart?> = errorState.asStateFlow()
    private val playingState = MutableStateFlow(false)
    private val playing = playingState.asStateFlow()
    /**
     * Cleared by pause so that frame callbacks stop moving the position; set again by playRange
     * and setLooping.
     */
    private val positionUpdatesEnabled = AtomicBoolean(true)

    /**
     * Int.MAX_VALUE means no range end, so onFrame never counts toward a pause.
     */
    private var stopFrame = Int.MAX_VALUE
    /**
     * Only playRange resets this, so a range started after an earlier one counts afresh.
     */
    private var reachedLimitCount = 0

    constructor(context: Context, sceneHolder: SceneHolder, playerTag: String) : this(create(playerTag, context, sceneHolder))

    init {
        player.setPositionListener(::onFrame)
        player.setBufferingListener(::setPlaying)
        // Sets cameraPreview from whether the scene has a camera object, keeping every other
        // preview field through copy; this throws if the player has no scene holder.
        val hasCamera = player.getSceneHolder()!!.scene.hasCameraObject()
        player.getSceneHolder()!!.userPreviewMode = player.getSceneHolder()!!.userPreviewMode.copy(cameraPreview = hasCamera)
    }

    private fun onFrame(frame: Int) {
        if (positionUpdatesEnabled.get()) {
            // Time is frame × 10^8 / framesPerHundredSeconds plus half a frame, e.g. frame 30 at
            // 3000 gives 3_050_000_000 / 3000 = 1_016_666; max(1, …) avoids dividing by zero when
            // the rate lookup fails and returns 0.
            positionState.value = FrameSource.FramePosition((frame.toLong() * 100_000_000L + 50_000_000L) / max(1, getFramesPerHundredSeconds()), frame)
        }
        if (frame >= stopFrame) {
            // pause once more than ten frames have arrived at or past the range end
            reachedLimitCount++
            if (reachedLimitCount > 10) {
                pause()
            }
        }
    }

    private fun setError(err: TrackStart) {
        try {
            errorState.value = err
        } catch (th: IOException) {
        }
    }

    private fun setPlaying(playing: Boolean) {
        try {
            playingState.value = playing
        } catch (th: IOException) {
        }
    }

    override fun dispose() {
        try {
            player.dispose()
        } catch (th: IOException) {
        }
    }

    override fun setSurfaceHolder(holder: SurfaceHolder?) {
        try {
            player.setSurfaceHolder(holder)
        } catch (th: IOException) {
        }
    }

    override fun release() {
        // Points the frame and playing callbacks back at this controller before the wrapped player
        // is released.
        player.setFrameListener(::onFrame)
        player.setPlayingListener(::setPlaying)
        player.release()
    }

    override fun observePlaying(): StateFlow<Boolean> {
        return playing
    }

    override fun getSurfaceHolder(): SurfaceHolder? {
        return try {
            player.getSurfaceHolder()
        } catch (ex: IOException) {
            null
        }
    }

    override fun getSceneHolder(): SceneHolder {
        return player.getSceneHolder()
    }

    override fun playRange(startTimeMs: Int, endTimeMs: Int) {
        require(startTimeMs <= endTimeMs) {
            util.StringDecoder.h(4, "") + startTimeMs +
                    util.StringDecoder.h(3087, "") + endTimeMs
        }
        val framesPerHundredSeconds = getFramesPerHundredSeconds()
        // Milliseconds become frames by ms × framesPerHundredSeconds / 100000, truncated, e.g.
        // 2000 ms at 3000 gives 60.
        val startFrame: Int = (startTimeMs.toLong() * framesPerHundredSeconds / 100000L).toInt()
        val endFrame = (endTimeMs.toLong() * framesPerHundredSeconds / 100000L).toInt()
        stopFrame = endFrame
        // This pauses and mutes position updates, so they are switched on again below before
        // playback starts.
        jumpToFrame(startFrame, resumeVidThumbs = true)
        reachedLimitCount = 0
        positionUpdatesEnabled.set(true)
        player.setLooping()
    }

    override fun seekToFrame(frame: Int, resumeVidThumbs: Boolean) {
        try {
            player.seekToFrame(frame, resumeVidThumbs)
        } catch (th: IOException) {
        }
    }

    override fun jumpToFrame(frame: Int, resumeVidThumbs: Boolean) {
        // Pausing first means later frame callbacks are ignored, so the new position is written
        // directly instead.
        pause()
        // Calls the wrapped player directly, so an exception here is not swallowed as it is in
        // seekToFrame.
        player.seekToFrame(frame, resumeVidThumbs)
        positionState.value = FrameSource.FramePosition((frame.toLong() * 100_000_000L + 50_000_000L) / max(1, getFramesPerHundredSeconds()), frame)
    }

    override fun setPositionListener(listener: (Int) -> Unit) {
        player.setPositionListener(listener)
    }

    // The built player reports no track errors, so no error listener is set on it.
    fun surrListener(listener: (TrackStart) -> Unit) {}

    fun removeErrorListener(listener: (TrackStart) -> Unit) {}

    override fun setFrameListener(listener: (Int) -> Unit) {
        player.setFrameListener(listener)
    }

    override fun setBufferingListener(listener: (Boolean) -> Unit) {
        player.setBufferingListener(listener)
    }

    override fun setPlayingListener(listener: (Boolean) -> Unit) {
        player.setPlayingListener(listener)
    }

    override fun whenComplete(onComplete: (() -> Unit)?) {
        try {
            player.whenComplete(onComplete)
        } catch (th: IOException) {
        }
    }

    override fun prepare() {
        try {
            player.prepare()
        } catch (th: IOException) {
        }
    }

    override fun seekTo(timeMs: Int) {
        val framesPerHundredSeconds = getFramesPerHundredSeconds()
        // Uses the same truncating ms-to-frame conversion as playRange, e.g. 500 ms at 3000 gives
        // frame 15.
        val targetFrame: Int = (timeMs.toLong() * framesPerHundredSeconds / 100000L).toInt()
        jumpToFrame(targetFrame)
    }

    override fun setListener(flags: DisplayFlags) {
        player.setListener(flags)
    }

    override fun stop() {
        try {
            player.stop()
        } catch (th: IOException) {
        }
    }

    override fun getCurrentPosition(): StateFlow<FrameSource.FramePosition> {
        return currentPosition
    }

    override fun getFramesPerHundredSeconds(): Int {
        return try {
            // Returns 0 on IOException; the position formulas then divide by 1 and frame
            // conversions give 0.
            player.getSceneHolder()!!.scene.framesPerHundredSeconds
        } catch (th: IOException) {
            0
        }
    }

    override fun getProgressAt(frame: Int): Float {
        return try {
            player.getProgressAt(frame)
        } catch (th: IOException) {
            0f
        }
    }

    override fun pause() {
        try {
            // Updates are muted before the player pauses, so frames that arrive during the pause
            // do not move the position.
            positionUpdatesEnabled.set(false)
            player.pause()
        } catch (th: IOException) {
        }
    }

    override fun getFrameCount(): Int {
        return try {
            // Returns 0 on IOException, which makes lastFrame in setLooping 0.
            player.getSceneHolder()!!.scene.duration
        } catch (th: IOException) {
            0
        }
    }

    override fun setLooping(loop: Boolean) {
        // Treats the scene duration as milliseconds, e.g. 10000 at 3000 gives lastFrame 300.
        val lastFrame = ((getFrameCount().toLong() * getFramesPerHundredSeconds()) / 100000L).toInt()
        // restart from the beginning when already at the end
        if (getCurrentPosition().value.getFrame() >= lastFrame) {
            jumpToFrame(0, resumeVidThumbs = true)
        }
        positionUpdatesEnabled.set(true)
        player.setLooping(loop)
        // Dropping the range end means onFrame no longer pauses, even after playRange.
        stopFrame = Int.MAX_VALUE
    }

    override fun setSceneListener(listener: (SceneSnapshot) -> Unit) = player.setSceneListener(listener)

    override fun requestRender() = player.requestRender()

    override fun setSceneUpdateListener(sceneUpdateReceiver: (SceneSnapshot) -> Unit) = player.setSceneUpdateListener(sceneUpdateReceiver)

    override fun resume() = player.resume()

    /** Plays from the current frame (the built player starts playing when looping is set). */
    override fun play() = setLooping(false)
}
