package app.audio

import app.time.Duration2

// Byte counts per sample for the supported sample formats.
internal object AudioFormatConstants {
    /**
     * AudioStream16BitProperties always takes `two` from here.
     */
    val one = ByteCountPerSample(1)
    val two = ByteCountPerSample(2)
    val three = ByteCountPerSample(3)
    val four = ByteCountPerSample(4)
    val fourAlt = ByteCountPerSample(4)

    /** A 32-bit float sample. */
    val floatSample get() = fourAlt

    val defaultDuration = Duration2.fromNanos<Any>(50L)
}
