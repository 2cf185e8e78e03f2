package app.audio.output

import app.audio.output.Graph.OutputNode
import java.nio.ByteBuffer
import kotlin.ranges.coerceIn
import app.logging2.TaggedLog
import monitor.OutputMonitor
import util.StringDecoder
import text.TextDecoder

class PcmOutputNode(private val graph: Graph) : OutputNode(1) {
    override fun getTime(): Double = currentTime
    private var currentTime = 0.0
    private var seekPeriod = 0.0
    private var sampleCount = 0L
    private val active = true
    private val buffer = FloatArray(graph.framesPerBuffer * graph.channelCount)

    /**
     * set the current time from seek period + sample count, render the next buffer
     * and advance the sample count by one buffer
     */
    private fun advanceSamples() {
        val seconds = seekPeriod + sampleCount.toDouble() / graph.sampleRate
        currentTime = seconds
        firstConnection.process(buffer, getTime(), graph)
        sampleCount += graph.framesPerBuffer
    }

    /**
     * seek to [position]
     */
    private fun setPosition(position: Double) {
        TaggedLog.log(this) { "${StringDecoder.decode("", 187)}${getTime()}${StringDecoder.decode("", 6)}$position)" }
        seekPeriod = position
        sampleCount = 0
        currentTime = seekPeriod
    }

    /**
     * throw unsupported
     */
    fun throwUnsupported(): Nothing? {
        throw UnsupportedOperationException()
    }

    /**
     * notify [OutputMonitor] before stopping
     */
    override fun stop() {
        OutputMonitor.update()
        OutputMonitor.publish()
        super.stop()
    }

    /**
     * render the next buffer into [byteBuffer] as 16-bit PCM
     *
     * @return the start time of the written buffer in nanoseconds
     */
    fun writeSamples(byteBuffer: ByteBuffer): Long {
        val position = (seekPeriod * 1_000_000_000L).toLong() +
                ((sampleCount * 1_000_000_000L) / graph.sampleRate).toLong()
        advanceSamples()
        OutputMonitor.update()
        OutputMonitor.publish()

        for (sample in buffer) {
            byteBuffer.putShort(
                (sample.coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt().toShort()
            )
        }
        return position
    }

    /**
     * seek to [timestamp] unless this [PcmOutputNode] is already there
     */
    override fun setTime(timestamp: Double) {
        TaggedLog.log(this) { "${TextDecoder.decode(35, "")}$timestamp)" }
        if(getTime() == timestamp) return
        setPosition(timestamp)
    }

    /**
     * pausing is not supported
     */
    override fun pause() { throwUnsupported() }
}
