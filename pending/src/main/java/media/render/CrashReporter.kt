/*
 * Holds the state for one rendering step. renderFrame returns a closure that installs handlers,
 * and these hand frame work or a stop signal to a consumer through a SynchronousQueue. The class
 * also keeps a peak level meter matching the current sample rate, and exposes lazily built label
 * suppliers for logging.
 */
package media.render

import constants.strings.NameConstants
import android.graphics.SurfaceTexture
import app.audio.output.AudioOutput
import app.audio.output.PeakLevelMeter
import cipher.TextCipher
import logging.log
import util.StringDecoder
import java.util.concurrent.SynchronousQueue
import kotlin.properties.Delegates

internal class CrashReporter(
    val state: ClipTransitionState,
    private val samplePeriod: Int,
) {
    var isPlaying: Boolean = false
        private set

    private var completionAction: (() -> Unit)? = null
    private var currentTimeMicros: Long = 0L
    private var frameHandler: ((SurfaceTexture, Int) -> Unit)? = null
    private var releaseHandler: (() -> Unit)? = null
    private var meterSink: AudioOutput.MeterSink? = null

    // Replaces the peak meter whenever the sample rate actually changes.
    var sampleRate: Double by Delegates.observable(Double.NaN) { _, _, newValue ->
        if (peakMeter.sampleRate != newValue) {
            // NaN never equals itself, so assigning NaN also replaces the meter.
            meterSink?.removeMeter(peakMeter)
            peakMeter = PeakLevelMeter(samplePeriod, newValue)
            meterSink?.addMeter(peakMeter)
        }
    }

    /**
     * Built from the delegate's initial NaN rate until sampleRate is first assigned.
     */
    private var peakMeter: PeakLevelMeter = PeakLevelMeter(samplePeriod, sampleRate)

    /**
     * Invoking the returned closure first runs any stored completion action, then records
     * frameTime and replaces both handlers for this frame.
     */
    fun renderFrame(
        frameTime: Long,
        frameIndex: Int,
        output: SynchronousQueue<() -> Boolean>,
        onFrame: (Long, SurfaceTexture, Int, Int) -> Long,
    ): () -> Unit = {
        log { "renderFrame start $frameIndex" }
        completionAction?.invoke()
        currentTimeMicros = frameTime
        frameHandler = { texture, textureId ->
            output.put {
                // put blocks until the consumer takes the task. Running this task calls onFrame
                // and returns true, while the release task returns false to mark the end.
                onFrame(currentTimeMicros, texture, frameIndex, textureId)
                true
            }
        }
        releaseHandler = { output.put { false } }
        log { "renderFrame end $frameIndex" }
    }

    // Current time rendered as seconds.milliseconds.
    val timestampLabelSupplier: () -> String
        get() = {
            buildString {
                append(StringDecoder.decode(1505, NameConstants.LABEL_PREFIX))
                append(
                    if (isPlaying) StringDecoder.decode(217, "")
                    else StringDecoder.decode(-39, "")
                )
                append(StringDecoder.decode(-6, ""))
                // Prints seconds, then milliseconds padded to three digits: 5_007_000 gives 5.007.
                append(currentTimeMicros / 1000000)
                append('.')
                append((currentTimeMicros % 1000000 / 1000).toString().padStart(3, '0'))
            }
        }

    val workLabel: () -> String
        get() = { StringDecoder.decode(34, "") }

    val renderLabel: () -> String
        get() = { TextCipher.decode("", 187) }

    val stopLabel: () -> String
        get() = { StringDecoder.decode(63, "") }

    /**
     * Each label is built only when its supplier is invoked.
     */
    fun indexLabel(index: Int): () -> String = {
        "${TextCipher.decode("", 157)}$index${TextCipher.decode("", 20)}"
    }

    fun countLabel(count: Int): () -> String = {
        "${StringDecoder.decode(65, "")}$count${StringDecoder.decode(13, "")}"
    }

    fun flagLabel(index: Int, enabled: Boolean): () -> String = {
        "${StringDecoder.decode(4, "")}$index${StringDecoder.decode(77, "")}$enabled"
    }

    fun sourceLabel(source: RenderSource): () -> String = {
        "${StringDecoder.decode(196, "")}${source.getFormat().describe()}"
    }

    companion object {
        /**
         * Includes the coordinator's state description, evaluated at invocation time.
         */
        fun frameLabel(index: Int, time: Long, coordinator: CrashReporter): () -> String = {
            "${StringDecoder.decode(4, "")}$index${StringDecoder.decode(176, "")}$time${StringDecoder.decode(3, "")}${coordinator.state.describe()}"
        }
    }
}
