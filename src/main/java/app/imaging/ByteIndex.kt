/*
 * Wraps an Int byte offset in a value class. Every constructed value, including the results of
 * minus and plus, passes through requireNonNegativeIndex in init.
 */
package app.imaging

import app.validation.requireNonNegativeIndex

@JvmInline
value class ByteIndex(val value: Int) : Comparable<ByteIndex> {
    init {
        requireNonNegativeIndex(value, "byte index")
    }

    override fun compareTo(other: ByteIndex): Int = value.compareTo(other.value)

    /** Distance from [other] to this index. */
    fun minusUnchecked(other: ByteIndex): ByteCount = ByteCount(value - other.value)

    /**
     * ByteIndex(10).minus(3) gives ByteIndex(7), and the init check runs again on the new value.
     */
    fun minus(other: Int): ByteIndex = ByteIndex(value - other)
    fun plus(other: Int): ByteIndex = ByteIndex(value + other)

    fun until(endIndex: ByteIndex) = ByteIndexRange(this, endIndex)

    companion object {

        private val ZERO = ByteIndex(0)

        val zero: ByteIndex
            get() = ZERO

        private val MAX_VALUE = ByteIndex(Int.MAX_VALUE)
    }
}
