package app.audio.output

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class PcmGraphOutputTest {

    private class Constant(private val value: Float) : Graph.BaseProcessor() {
        val timestamps = mutableListOf<Double>()
        override fun process(dst: FloatArray, timestamp: Double, graph: Graph) {
            timestamps += timestamp
            dst.fill(value)
        }
    }

    @Test
    fun rendersGainedSourceAsClipped16BitPcmFromTheSeekPosition() {
        val graph = Graph(sampleRate = 48000, channelCount = 2, framesPerBuffer = 240)
        val source = Constant(0.4f)
        val gain = GainAudioNode(source) { seconds -> if (seconds >= 2.0) 3f else 0.5f }
        val output = graph.makeNode() as PcmOutputNode
        output.connect(gain)

        output.setTime(1.5)
        val first = ByteBuffer.allocate(240 * 2 * 2)
        assertEquals(1_500_000_000L, output.writeSamples(first))
        first.flip()
        assertEquals((0.2f * Short.MAX_VALUE).toInt().toShort(), first.getShort(0))

        output.setTime(2.0)
        val second = ByteBuffer.allocate(240 * 2 * 2)
        assertEquals(2_000_000_000L, output.writeSamples(second))
        // 0.4 * 3 is above full scale and clips to the largest sample.
        assertEquals(Short.MAX_VALUE, second.getShort(4 * 239 + 2))
        // The next buffer starts 240 frames (5 ms) later.
        assertEquals(2_005_000_000L, output.writeSamples(ByteBuffer.allocate(240 * 2 * 2)))
        assertEquals(listOf(1.5, 2.0, 2.005), source.timestamps.map { Math.round(it * 1000) / 1000.0 })
    }
}
