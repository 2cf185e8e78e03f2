package app.frame

import android.view.Choreographer
import app.time.Instant
import audio.render.FrameCallbackScheduler
import audio.render.FrameIndicator
import audio.render.FrameIndicator.FrameIndication
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * An implementation of [FrameIndicator] backed by Android's [Choreographer], which controls vertical synchronization
 * of the screen.
 *
 * Use [notifyFrame] to send the last frame indication after setting [isEnabled] to false.
 *
 * @param prohibitsUndeliveredIndications Throw an exception when an offered frame cannot be delivered.
 * @param systemTimeProvider Generates the timestamps for frames sent through [notifyFrame]. Defaults to the current
 * [System.nanoTime].
 */
class FrameTicker(
    private val choreographer: FrameCallbackScheduler = ChoreographerFrameClock(),
    private val prohibitsUndeliveredIndications: Boolean = false,
    private val systemTimeProvider: () -> Instant = { Instant.fromNanos(System.nanoTime()) }
) : FrameIndicator {

    private var frameCallback: Choreographer.FrameCallback = NO_OP_FRAME_CALLBACK
    private val frameLock = ReentrantLock()
    private var emitting = false

    // Conflated: a newer indication replaces one not yet received, so slow collectors see only the
    // latest frame.
    private val indications = Channel<FrameIndication>(Channel.CONFLATED)
    override val indicationFlow = indications.receiveAsFlow()

    override fun isEnabled(): Boolean = emitting

    override fun notifyFrame(lastFrame: Boolean) {
        frameLock.withLock {
            // Manual frames are only allowed while stopped, so they never interleave with
            // Choreographer-driven frames.
            check(!isEnabled()) { "Must not be called while currently emitting values" }
            emitFrame(systemTimeProvider(), lastFrame)
        }
    }

    /**
     * Start or stop emitting frame callback events. Does nothing if [enabled] matches the existing state.
     * Stopping will also emit one final frame.
     */
    override fun setEnabled(enabled: Boolean) {
        frameLock.withLock {
            // Without this early return, repeated enables would post duplicate callbacks and
            // repeated disables would emit extra final frames.
            if (emitting == enabled) return
            emitting = enabled

            if (enabled) {
                // Rendering was just turned on
                frameCallback = Choreographer.FrameCallback { emitFrameLocked(it) }
                choreographer.postFrameCallback(frameCallback)
            } else {
                // Rendering just turned off: stop the running callback and post one that emits the last frame
                choreographer.removeFrameCallback(frameCallback)
                choreographer.postFrameCallback(Choreographer.FrameCallback { emitFinalFrame(it) })
            }
        }
    }

    private fun emitFrameLocked(frameTimeNanos: Long) {
        frameLock.withLock {
            // A callback already dispatched can still run after disabling, so this check keeps it
            // from emitting or re-posting once stopped.
            if (!emitting) return
            emitFrame(Instant.fromNanos(frameTimeNanos), lastFrame = false)
            // Choreographer callbacks fire once, so the same callback is posted again each frame
            // to keep ticking.
            choreographer.postFrameCallback(frameCallback)
        }
    }

    private fun emitFinalFrame(frameTimeNanos: Long) {
        emitFrame(Instant.fromNanos(frameTimeNanos), lastFrame = true)
    }

    private fun emitFrame(frameTime: Instant, lastFrame: Boolean) {
        val indication = FrameIndication(frameTime, lastFrame)
        val result = indications.trySend(indication)
        check(!(prohibitsUndeliveredIndications && !result.isSuccess)) {
            "Did not succeed sending indication ($indication)"
        }
    }
}

private val NO_OP_FRAME_CALLBACK = Choreographer.FrameCallback { _: Long -> }
