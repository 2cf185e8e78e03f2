/*
 * Wraps a frame count so it is not mixed up with sample or byte counts; each sum or difference
 * builds a new instance, which the constructor checks again.
 */
package app.audio

import app.validation.requireNonNegative

@JvmInline
internal value class AudioFrameCount(val value: Int) : Comparable<AudioFrameCount> {
    init {
        requireNonNegative(
            value,
            "audio frame count",
        )
    }

    operator fun plus(other: AudioFrameCount): AudioFrameCount = AudioFrameCount(value + other.value)

    /**
     * The result goes through the init check, so 3 minus 5 gives -2 there; a sum past
     * Int.MAX_VALUE wraps negative and meets the same check.
     */
    operator fun minus(other: AudioFrameCount): AudioFrameCount = AudioFrameCount(value - other.value)

    fun isZero(): Boolean = value == 0

    override fun compareTo(other: AudioFrameCount): Int = value.compareTo(other.value)

    companion object {
        val ZERO = AudioFrameCount(0)
    }
}
