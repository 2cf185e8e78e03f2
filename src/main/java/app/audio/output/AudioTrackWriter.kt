/*
 * Streams audio rendered by the graph's first connection into an Android AudioTrack using two
 * threads. A playback thread creates and starts the track, runs queued commands, renders one
 * buffer at a time and passes it across an Exchanger to a writer thread. The writer converts the
 * samples to the track's encoding, writes them, and updates the clock from the track's timestamp
 * or from its playback head. The public stop, setTime and pause calls only enqueue lambdas, so the
 * paused flag and the track's pause, flush and play calls change on the playback thread between
 * renders. On shutdown the playback thread interrupts the writer, waits for its latch, then stops
 * and releases the track.
 */
package app.audio.output

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTimestamp
import android.media.AudioTrack
import app.logging2.TaggedLog
import com.prinovo.app.motion.activities.SharedLayerState
import cipher.StringCipher
import text.StringTable
import trace.Probe
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Exchanger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.max

/**
 * Both threads start from init while the object is being built. The writer touches track only
 * after its first exchange returns, and the playback thread assigns track before its first
 * exchange, so track is set by the time the writer uses it.
 */
class AudioTrackWriter(private val graph: Graph) : Graph.OutputNode(1) {

    private object PauseLabel : Function0<String> {
        override fun invoke(): String = StringTable.decode(47, "")
    }

    private object ThreadEndLabel : Function0<String> {
        override fun invoke(): String = StringTable.decode(3, "")
    }

    private object StateLabel : Function0<String> {
        override fun invoke(): String = StringTable.decode(73, "")
    }

    /**
     * Only on Android N and later is bufferSizeInFrames read. Older versions log a fixed text
     * instead.
     */
    private class TrackStateDescriber(private val owner: app.audio.output.AudioTrackWriter) : Function0<String> {
        override fun invoke(): String {
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                StringCipher.decode("", 19) + owner.track.bufferSizeInFrames +
                    StringCipher.decode("", 4) + TrackInfo.describe(owner.track)
            } else StringCipher.decode("", -28)
        }
    }
    /**
     * Reads the owner's current time when invoke runs, not when the describer is created, and logs
     * it next to the requested seek value.
     */
    private class SeekDescriber(private val owner: app.audio.output.AudioTrackWriter, private val value: Double) :
        Function0<String> {
        override fun invoke(): String {
            return StringCipher.decode("", 4) + owner.getTime() + StringCipher.decode("", 175) + value + ')'
        }
    }
    private class PauseStateDescriber(private val owner: app.audio.output.AudioTrackWriter) : Function0<String> {
        override fun invoke(): String {
            return StringCipher.decode("", 25) + owner.paused + ')'
        }
    }
    /**
     * Assigned on the playback thread and read by the writer thread and by queued commands, so it
     * is volatile.
     */
    @Volatile private lateinit var track: AudioTrack
    @Volatile private var enabled = true
    @Volatile private var running = true
    /**
     * Written only inside queued commands, which run on the playback thread.
     */
    private var paused = false
    /**
     * Frames rendered since the last resetTiming. It grows by framesPerBuffer for each rendered
     * buffer.
     */
    private var lastPosition = 0L

    // Centralized audio clock
    private var clock = AudioClock(graph.sampleRate)

    // Command queue, drained on the playback thread
    private val commandQueue = LinkedBlockingQueue<() -> Unit>()

    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private val bytesPerSample = 4
    /**
     * For example, 256 frames per buffer and 2 channels give 256 * 2 * 4 * 2 = 4096 bytes, which
     * is passed as the AudioTrack buffer size.
     */
    private val bufferSize = graph.framesPerBuffer * graph.channelCount * bytesPerSample * 2
    private val initialized = true

    // Set by resetTiming()
    private var startTime = 0.0
    /**
     * Seek position in seconds. It is added both to getTime and to the render time of each buffer.
     */
    private var latencyOffset = 0.0
    // Estimate of output latency in seconds
    private val latencySeconds = (graph.framesPerBuffer * 2).toDouble() / graph.sampleRate.toDouble() / 3.0


    /**
     * Called with 0.0 once playback starts and with the target on each seek. Zeroing lastPosition
     * restarts render time at newLatencyOffset.
     */
    private fun resetTiming(newLatencyOffset: Double) {
        TaggedLog.logDebugObject(this, { StringTable.decode(77, "") + this.getTime() + StringTable.decode(111, "") + newLatencyOffset + ')' })
        latencyOffset = newLatencyOffset
        startTime = System.nanoTime() / 1_000_000 / 1_000.0  // Current time in seconds
        lastPosition = 0L
    }

    /**
     * Example: with 256 frames at 48000 Hz, latencySeconds = 512 / 48000 / 3 ≈ 0.0036. A clock
     * value of 1.0 with an offset of 10.0 gives about 10.9964. The clamp keeps the result from
     * dropping below the seek position early on.
     */
    override fun getTime(): Double {
        // Clock position minus the estimated output latency, plus the seek position
        val approx = clock.getDrift() - latencySeconds
        return max(0.0, approx) + latencyOffset
    }

    /**
     * The two float arrays are swapped through the exchanger, so the renderer fills one array
     * while the writer drains the other. The latch lets the playback thread wait for the writer to
     * exit.
     */
    init {
        val floatBuffer = FloatArray(graph.framesPerBuffer * graph.channelCount)
        val writerBuffer = FloatArray(graph.framesPerBuffer * graph.channelCount)
        val exchanger = Exchanger<FloatArray>()
        val writerFinished = CountDownLatch(1)
        val conversionBuffer = ShortArray(graph.framesPerBuffer * graph.channelCount)

        val writerThread: Thread = thread(name = StringTable.decode(-78, "")) {
            writerLoop(writerBuffer, exchanger, conversionBuffer, writerFinished)
        }
        thread(name = StringTable.decode(62, "")) {
            playbackLoop(floatBuffer, exchanger, writerThread, writerFinished)
        }
    }

    private fun writerLoop(floatBuffer: FloatArray, exchanger: Exchanger<FloatArray>, conversionBuffer: ShortArray, writerFinished: CountDownLatch) {
        var filledBuffer = floatBuffer
        val scratchTimestamp = AudioTimestamp()
        clock.reset()

        while (true) { if (!running) {
            break
        }
            try {
                // Hands back the array just written and receives the freshly rendered one. Once
                // the playback loop stops, no partner arrives, so only the interrupt sent at
                // shutdown ends this wait.
                filledBuffer = exchanger.exchange(filledBuffer)
                if (!running) {
                    break
                }
            } catch (e: InterruptedException) {
                break
            }

            // This is the full array length, framesPerBuffer * channelCount interleaved values,
            // and it is used as the write count.
            val frameCount = filledBuffer.size
            when (audioFormat) {
                AudioFormat.ENCODING_PCM_16BIT -> {
                    for (i in 0 until frameCount) {
                        // Example: 1.3f clamps to 1f and becomes 32767. -0.5f becomes -16383.5,
                        // which toInt truncates to -16383.
                        val sample = filledBuffer[i].coerceIn(-1f, 1f)
                        conversionBuffer[i] = (sample * Short.MAX_VALUE).toInt().toShort()
                    }
                    track.write(conversionBuffer, 0, frameCount)
                }
                AudioFormat.ENCODING_PCM_FLOAT -> {
                    track.write(filledBuffer, 0, frameCount, AudioTrack.WRITE_BLOCKING)
                }
                else -> {
                    // Any other encoding throws here and ends the writer thread.
                    throw UnsupportedOperationException()
                }
            }

            Probe.mark()
            Probe.check()
            clock.resumeIfStalled()

            // Update the clock from the track's timestamp, falling back to the playback head position
            if (clock.isActive()) {
                val gotTs = track.getTimestamp(scratchTimestamp)
                if (gotTs) {
                    clock.updateFromTimestamp(scratchTimestamp)
                } else {
                    clock.updateFromPlaybackHeadPos(track.playbackHeadPosition)
                }
            }
        }

        // Counted down only after the loop exits, so the playback thread cannot stop or release
        // the track while a write is still running.
        writerFinished.countDown()
    }

    private fun playbackLoop(floatBuffer: FloatArray, exchanger: Exchanger<FloatArray>, writerThread: Thread, writerFinished: CountDownLatch) {
        // The id appears only in log text. The counter is decremented again at shutdown.
        val id = nextId.incrementAndGet()
        TaggedLog.logDebugObject(this, { StringTable.decode(54, "") + id + ')' })

        // Two or more channels select the stereo mask, and anything fewer selects mono.
        track = AudioTrack(
            AudioManager.STREAM_MUSIC,
            graph.sampleRate,
            if (graph.channelCount >= 2) AudioFormat.CHANNEL_OUT_STEREO else AudioFormat.CHANNEL_OUT_MONO,
            audioFormat,
            bufferSize,
            AudioTrack.MODE_STREAM
        )
        TaggedLog.logDebug(this) { StringTable.decode(3021, "") + id + StringTable.decode(-56, "") + track.state }

        try {
            track.play()
        } catch (e: IllegalStateException) {
            throw IllegalStateException(StringTable.decode(195, "") + id + ')', e)
        }
        TaggedLog.logDebugObject(this, TrackStateDescriber(this))

        resetTiming(0.0)

        var feedBuffer = floatBuffer
        while (true) { if (!running) {
            break
        }
            // While paused, the thread waits up to 5 s for a command instead of spinning. While
            // playing, it polls without waiting so rendering is not delayed. At most one command
            // runs per pass.
            if (paused) {
                val command = commandQueue.poll(5, TimeUnit.SECONDS)
                command?.invoke()
            } else {
                val command = commandQueue.poll()
                command?.invoke()
            }

            enabled = !paused

            if (paused) {
                continue
            }

            // Example: lastPosition 48000 at 48000 Hz with an offset of 10.0 gives 11.0 s.
            val sampleTime = lastPosition / graph.sampleRate.toDouble() + latencyOffset
            firstConnection.process(feedBuffer, sampleTime, graph)
            lastPosition = lastPosition + graph.framesPerBuffer

            // Blocks until the writer finishes its previous write, which paces rendering to the
            // speed of track writes.
            feedBuffer = exchanger.exchange(feedBuffer)
        }

        // Stop and release AudioTrack after writer completes
        writerThread.interrupt()
        writerFinished.await()
        track.stop()
        track.release()
        nextId.decrementAndGet()

        TaggedLog.logDebugObject(this, ThreadEndLabel)
    }

    /**
     * The running = false lambda runs on the playback thread. If not paused, one more buffer is
     * rendered and exchanged before the loop check at the top ends the loop.
     */
    override fun stop() {
        Probe.mark()
        Probe.check()
        TaggedLog.logDebugObject(this, StateLabel)
        commandQueue.put { running = false }
        super.stop()
    }

    override fun setTime(newTime: Double) {
        Probe.mark()
        Probe.check()
        TaggedLog.logDebugObject(this, { StringCipher.decode("", -38) + newTime + ')' })
        commandQueue.put { seekTask(newTime) }
    }
    /**
     * Skips the seek when getTime already equals the target. Otherwise pause and flush discard
     * audio queued in the track, the clock and timing restart at newTime, and playback resumes
     * only if not paused.
     */
    private fun seekTask(newTime: Double) {
        TaggedLog.logDebugObject(this, SeekDescriber(this, newTime))
        val isNeeded = this@AudioTrackWriter.getTime() != newTime

        if (isNeeded) {
            track.pause()
            track.flush()
            clock.reset()

            resetTiming(newTime)

            if (!paused) {
                track.play()
            }
        }
    }

    override fun pause() {
        TaggedLog.logDebugObject(this, PauseLabel)
        Probe.mark()
        Probe.check()
        // Runs once per pause. Later pauses find paused already true and leave the track and
        // counter unchanged.
        commandQueue.put {
            TaggedLog.logDebugObject(this, PauseStateDescriber(this))
            if (!paused) {
                track.pause()
                SharedLayerState.counter.set(9)
                paused = true
            }
        }
    }

    fun getGraph(): Graph {
        return graph
    }

}
