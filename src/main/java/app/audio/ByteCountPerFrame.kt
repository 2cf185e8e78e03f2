/*
 * Wraps a byte count per frame, checked positive at construction and ordered by its Int value.
 */
package app.audio

import app.validation.requirePositive

@JvmInline
internal value class ByteCountPerFrame(val value: Int) : Comparable<ByteCountPerFrame> {
    init {
        requirePositive(value, "byte count per frame")
    }

    override fun compareTo(other: ByteCountPerFrame): Int = value.compareTo(other.value)
}
