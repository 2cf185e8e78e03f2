/*
 * Wraps a byte count per audio sample, handing it to requirePositive on construction and comparing
 * by the wrapped integer.
 */
package app.audio

import app.validation.requirePositive

/**
 * Byte count per sample.
 */
@JvmInline
value class ByteCountPerSample(val value: Int): Comparable<ByteCountPerSample> {
    init {
        requirePositive(value, "byte count per sample")
    }

    override fun compareTo(other: ByteCountPerSample) = value.compareTo(other.value)
    override fun toString() = "ByteCountPerSample(value=$value)"
}
