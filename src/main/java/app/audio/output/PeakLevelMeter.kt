/*
 * Passes a single upstream processor's audio through unchanged while tracking its loudness. Each
 * process call finds the buffer's largest absolute sample and folds it into a per-time-slot
 * maximum in a locked history table and into an all-time peak.
 */
package app.audio.output

import app.audio.output.Graph.ProcessorNode
import app.audio.output.Graph.Processor
import kotlin.collections.single
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import com.google.common.util.concurrent.AtomicDouble

class PeakLevelMeter(connection: Processor,
                     private val audioLevelSampleRate: Double): ProcessorNode(1, arrayOf(connection)) {
    private val peakLevel = AtomicDouble(0.0)
    /**
     * The argument is half the level rate rounded, never below 5; a rate of 4 gives 2, raised to
     * 5.
     */
    private val levelHistory = KeyedGainTable((audioLevelSampleRate / 2.0).roundToInt().coerceAtLeast(5))
    private val period = 1.0 / audioLevelSampleRate

    /**
     * @return the sample rate of this [PeakLevelMeter]
     */
    fun getSampleRate() = audioLevelSampleRate

    /**
     * pass the connection's output through and record its peak absolute sample
     * in the level history and in the overall peak level
     */
    override fun process(dst: FloatArray, timestamp: Double, graph: Graph) {
        val connection = connections.single()
        connection.process(dst, timestamp, graph)

        var amplitude = 0f
        for(i in 0 until graph.channelCount * graph.framesPerBuffer) {
            amplitude = max(amplitude, abs(dst[i]))
        }

        // With a rate of 10, timestamp 0.26 maps to slot 3.
        val index = (timestamp / period).roundToInt()
        synchronized(levelHistory) {
            levelHistory.update(index) {
                max(this, amplitude)
            }
        }

        // Retries until no other thread changed the peak in between, so the peak never drops.
        while(true) {
            val oldLevel = peakLevel.get()
            val newLevel = max(oldLevel, amplitude.toDouble())
            if(peakLevel.compareAndSet(oldLevel, newLevel)) break
        }
    }
}
