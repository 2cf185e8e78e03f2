/*
 * Checks the size and duration arithmetic for 16-bit PCM, and the argument checks that reject
 * partial frames and invalid counts.
 */
package app.audio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.nio.ByteBuffer

class PcmFrameArithmeticTest {

    private val stereo44k = AudioStream16BitProperties(2.channelCount, 44100.hz)

    @Test
    fun framesBytesAndDurationFollowChannelsAndSampleWidth() {
        // Ten stereo frames of 2-byte samples take 10 * 2 * 2 = 40 bytes.
        assertEquals(40, AudioFragment.create(stereo44k, 10).data.capacity())
        // At 44.1 kHz stereo, 176,400 bytes is 44,100 frames of 4 bytes each, which is one second
        // in nanoseconds.
        assertEquals(1_000_000_000L, AudioDurationCalculator.durationFromByteCount<Any>(176_400, stereo44k))
        assertEquals(AudioFrameCount(3), AudioFrameCount.fromByteCount(12, 2.channelCount, AudioFormatConstants.two))
    }

    @Test
    fun partialFramesAndInvalidCountsAreRejected() {
        // Six bytes is one and a half stereo frames, so it is rejected.
        assertThrows(IllegalArgumentException::class.java) { AudioFragment(ByteBuffer.allocate(6), stereo44k) }
        // A frame count may not go below zero, and zero channels is rejected.
        assertThrows(IllegalArgumentException::class.java) { AudioFrameCount(2) - AudioFrameCount(3) }
        assertThrows(IllegalArgumentException::class.java) { 0.channelCount }
    }
}
