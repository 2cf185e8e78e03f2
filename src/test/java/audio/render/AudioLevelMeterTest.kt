package audio.render

import app.audio.AudioStream16BitProperties
import app.audio.channelCount
import app.audio.hz
import app.time.Instant2
import app.time.Time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.nio.ShortBuffer

class AudioLevelMeterTest {

    private fun stereo(frames: Int, value: Short) = ShortArray(frames * 2) { value }

    private fun at(seconds: Double): Time = Instant2.fromSeconds(seconds)

    @Test
    fun peaksAreKeptPerChunkOfFramesAndReadByTime() {
        val meter = AudioLevelMeter(peaksMemory = 10, numFramesPerPeak = 250)
        meter.configure(at(1.0), AudioStream16BitProperties(2.channelCount, 48000.hz))

        // One and a half chunks: the half is held until more samples or the end of the stream.
        meter.accumulate(ShortBuffer.wrap(stereo(250, 16384) + stereo(125, Short.MAX_VALUE)))
        assertEquals(0.5f, meter.getLevel(at(1.0))!!, 0.001f)
        assertNull(meter.getLevel(at(1.0 + 300 / 48000.0)))

        // The held half and this quarter join into a second, still partial chunk.
        meter.accumulate(ShortBuffer.wrap(stereo(100, 8192)))
        assertNull(meter.getLevel(at(1.0 + 300 / 48000.0)))
        meter.processEOS()
        assertEquals(1f, meter.getLevel(at(1.0 + 300 / 48000.0))!!, 0.001f)

        // Before the configured start there is no level.
        assertNull(meter.getLevel(at(0.5)))
    }

    @Test
    fun reconfiguringDropsAHeldPartialChunk() {
        val meter = AudioLevelMeter(peaksMemory = 10, numFramesPerPeak = 250)
        val properties = AudioStream16BitProperties(2.channelCount, 48000.hz)
        meter.configure(at(1.0), properties)
        meter.accumulate(ShortBuffer.wrap(stereo(125, Short.MAX_VALUE)))

        // After a seek the first peak covers the new stream's samples alone.
        meter.configure(at(2.0), properties)
        meter.accumulate(ShortBuffer.wrap(stereo(250, 16384)))
        assertEquals(0.5f, meter.getLevel(at(2.0))!!, 0.001f)
    }
}
