package engine

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import app.motion.playback.SceneSnapshot
import app.time.Instant2
import app.time.Time
import app.time.TimeRange
import com.prinovo.app.motion.scene.duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.composition.CompositionRequest
import media.composition.RenderRequest
import media.composition.RequestProcessor
import media.geometry.Dimensions
import media.geometry.Resolution
import media.model.Composition
import media.model.Identifier
import texture.cache.MediaInfo
import kotlin.math.max

/**
 * The scene player's playback clock: it holds the scene snapshot being played and its time, and while
 * playing moves the time on frame by frame at the frame rate, has [processor] render each frame, tells
 * the frame to [frames] and stops at the composition's end. A paused engine renders the frame at its time
 * again whenever the snapshot or the time changes.
 */
class PlaybackEngine(
    private val scope: CoroutineScope,
    private var framesPerSecond: Int,
    private val processor: RequestProcessor<SceneSnapshot, MediaInfo>,
) {
    /** Idle until a snapshot is set; then active at a time of a composition as long as the scene. */
    sealed class State {
        abstract val isPlaying: Boolean
        val activePlaybackStateOrNull: Active? get() = this as? Active

        object Idle : State() {
            override val isPlaying = false
        }

        class Active(val composition: Composition<*>, val time: Time, override val isPlaying: Boolean) : State() {
            /** The loudness of the audio being played; no audio graph plays here. */
            val audioPeak: Float? = null
        }
    }

    /** Where the frames go: the surface of the holder handed to it. */
    class SurfaceAttacher {
        var holder: SurfaceHolder? = null
            private set

        fun setHandle(holder: SurfaceHolder?) {
            this.holder = holder
        }
    }

    private val stateFlow = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = stateFlow.asStateFlow()

    private val frameFlow = MutableSharedFlow<Int>(extraBufferCapacity = 64)
    val frames: SharedFlow<Int> = frameFlow

    /** Whether it plays, told on each change. */
    val buffering: Flow<Boolean> = stateFlow.map { it.isPlaying }.distinctUntilChanged()

    private val snapshotFlow = MutableSharedFlow<SceneSnapshot>(extraBufferCapacity = 64)
    val snapshots: SharedFlow<SceneSnapshot> = snapshotFlow

    val surfaceAttacher = SurfaceAttacher()

    private var instruction: SceneSnapshot? = null
    private var playJob: Job? = null
    private var renderJob: Job? = null
    private var offscreenTexture: SurfaceTexture? = null
    private val offscreenSurface by lazy { Surface(SurfaceTexture(0).also { offscreenTexture = it }) }

    fun setFrameRate(framesPerSecond: Int) {
        this.framesPerSecond = max(1, framesPerSecond)
    }

    /** Plays [instruction] from now on; a paused engine shows its frame at the current time. */
    fun setInstruction(instruction: SceneSnapshot) {
        this.instruction = instruction
        val time = (stateFlow.value as? State.Active)?.time ?: Instant2.zero()
        stateFlow.value = State.Active(compositionOf(instruction), clamp(time, instruction), stateFlow.value.isPlaying)
        snapshotFlow.tryEmit(instruction)
        if (!stateFlow.value.isPlaying) renderCurrent()
    }

    fun seekTo(time: Time) {
        val instruction = instruction ?: return
        val active = stateFlow.value as? State.Active ?: return
        stateFlow.value = State.Active(active.composition, clamp(time, instruction), active.isPlaying)
        if (!active.isPlaying) renderCurrent()
    }

    /** Plays from the current time to the composition's end, one frame each frame duration. */
    fun playUntil() {
        val active = stateFlow.value as? State.Active ?: return
        if (active.isPlaying) return
        stateFlow.value = State.Active(active.composition, active.time, true)
        // The clock runs on the main thread; each frame is drawn on the render thread.
        playJob = scope.launch(Dispatchers.Main) {
            try {
                playFrames()
            } finally {
                // A frame that failed to draw ends playback where it stood.
                val stopped = stateFlow.value as? State.Active
                if (stopped != null && stopped.isPlaying) stateFlow.value = State.Active(stopped.composition, stopped.time, false)
            }
        }
    }

    private suspend fun playFrames() {
        while (true) {
            val current = stateFlow.value as? State.Active ?: break
            if (!current.isPlaying) break
            render(current.time)
            val end = current.composition.timeRange.end
            val next = Instant2.fromNanos<Any>(frameAt(current.time).plus(1).let { it * 1_000_000_000L / framesPerSecond })
            if (next >= end) {
                frameFlow.emit(frameAt(end))
                stateFlow.value = State.Active(current.composition, end, false)
                break
            }
            delay(1000L / framesPerSecond)
            val after = stateFlow.value as? State.Active ?: break
            if (!after.isPlaying) break
            if (after.time.nanos != current.time.nanos) continue
            stateFlow.value = State.Active(after.composition, next, true)
        }
    }

    fun pause() {
        playJob?.cancel()
        playJob = null
        val active = stateFlow.value as? State.Active ?: return
        stateFlow.value = State.Active(active.composition, active.time, false)
    }

    /** Nothing is cached ahead of the playing time here. */
    fun clearCache() {}

    fun release() {
        pause()
        renderJob?.cancel()
        stateFlow.value = State.Idle
        offscreenTexture?.let {
            offscreenSurface.release()
            it.release()
        }
    }

    private fun renderCurrent() {
        val active = stateFlow.value as? State.Active ?: return
        renderJob?.cancel()
        renderJob = scope.launch { render(active.time) }
    }

    private suspend fun render(time: Time) {
        val instruction = instruction ?: return
        val scene = instruction.state.scene
        frameFlow.emit(frameAt(time))
        val handler = processor.process(CompositionRequest(instruction, time, Dimensions(Resolution(scene.width, scene.height), 0)))
        val surface = surfaceAttacher.holder?.surface ?: offscreenSurface
        handler.handle(RenderRequest(emptyMap(), surface, time))
    }

    private fun frameAt(time: Time): Int = ((time.nanos * framesPerSecond + 500_000_000L) / 1_000_000_000L).toInt()

    private fun clamp(time: Time, instruction: SceneSnapshot): Time =
        if (time.toMillis() > instruction.state.scene.duration) Instant2.fromMillis(instruction.state.scene.duration.toLong()) else time

    private fun compositionOf(instruction: SceneSnapshot): Composition<*> =
        Composition<Identifier>(emptySet(), TimeRange(Instant2.zero(), Instant2.fromMillis(max(1, instruction.state.scene.duration).toLong())))
}
