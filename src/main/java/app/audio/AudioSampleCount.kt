/*
 * Wraps a sample count that is checked non-negative at construction and ordered by its Int value;
 * ZERO and MAX span every value it can hold.
 */
package app.audio

import app.validation.requireNonNegative

@JvmInline
internal value class AudioSampleCount(val value: Int) : Comparable<AudioSampleCount> {
    init {
        requireNonNegative(
            value,
            "audio sample count",
        )
    }

    override fun compareTo(other: AudioSampleCount): Int = value.compareTo(other.value)

    companion object {
        val ZERO = AudioSampleCount(0)

        val MAX = AudioSampleCount(Int.MAX_VALUE)
    }
}
