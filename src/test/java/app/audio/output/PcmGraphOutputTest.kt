/*
 * Tests the audio graph's PCM output and its playback clock. The first test renders a constant
 * source through a time-dependent gain into interleaved 16-bit buffers. It checks the returned
 * position, the sample scaling, the clipping and the timestamps the source is asked for. The
 * second test makes a clock reset overlap an update running on another thread, and checks that the
 * clock ends active with an offset of zero.
 */
package app.audio.output

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.OutputStream
import java.io.PrintStream
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PcmGraphOutputTest {

    /**
     * A source that fills every sample with one value and records the timestamp of each call.
     */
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
        // The gain is 0.5 before 2 s and 3 from then on, so the first buffer holds 0.4 * 0.5 = 0.2
        // and the second 0.4 * 3 = 1.2.
        val gain = GainAudioNode(source) { seconds -> if (seconds >= 2.0) 3f else 0.5f }
        val output = graph.makeNode() as PcmOutputNode
        output.connect(gain)

        output.setTime(1.5)
        // 240 frames * 2 channels * 2 bytes gives 960 bytes per buffer.
        val first = ByteBuffer.allocate(240 * 2 * 2)
        // writeSamples returns the buffer's start position in nanoseconds, here 1.5 s.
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
        // Timestamps are rounded to milliseconds before comparing, which absorbs the
        // floating-point error in steps of 240 / 48000 = 0.005 s.
        assertEquals(listOf(1.5, 2.0, 2.005), source.timestamps.map { Math.round(it * 1000) / 1000.0 })
    }

    @Test
    fun aSeeksClockResetWaitsForTheWritersUpdateAndLeavesTheClockActive() {
        val clock = AudioClock(48000)
        val updating = CountDownLatch(1)
        val release = CountDownLatch(1)
        val stream = ShadowLog.stream
        // The writer's update logs its stale warning while it holds the clock's lock: the log holds it there.
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(x: String?) {
                if (Thread.currentThread().name == "writer") { updating.countDown(); release.await() }
            }
        }
        try {
            val writer = thread(name = "writer") { clock.updateFromPlaybackHeadPos(100) }
            updating.await()
            val seek = thread { clock.reset() }
            // Gives the reset up to 300 ms to run while the writer is still held.
            seek.join(300)
            release.countDown()
            writer.join()
            seek.join()
        } finally {
            // Restored in finally, so later tests log normally even if an await or join fails.
            ShadowLog.stream = stream
        }
        // The reset comes after the update, as on the playback thread's seek.
        assertTrue(clock.isActive())
        assertEquals(0L, clock.getFramePosOffset())
    }
}
