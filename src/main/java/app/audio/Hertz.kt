/*
 * Wraps a frequency in hertz, handing it to requirePositive on construction; instances compare and
 * sort by the wrapped integer.
 */
package app.audio

import app.validation.requirePositive

@JvmInline
value class Hertz(val value: Int) : Comparable<Hertz> {
    init {
        requirePositive(value, "hertz")
    }

    override fun compareTo(other: Hertz) = value.compareTo(other.value)
    override fun toString() = "Hertz(value=$value)"

    companion object {
        /** A frequency from a plain number, checked positive. */
        fun validate(value: Int): Hertz = Hertz(value)
    }
}
