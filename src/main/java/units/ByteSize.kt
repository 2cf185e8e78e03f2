/*
 * Wraps a byte count in a comparable inline value class. The to* methods divide by powers of 1024
 * and return doubles, and the factories multiply by the same powers.
 */
package units

import util.StringDecoder

/**
 * byte values
 */
@JvmInline
value class ByteSize(val bytes: Long) : Comparable<ByteSize> {

    /**
     * Multiplying by 1.0 first makes the division floating point, so 1536 bytes gives 1.5 rather
     * than 1.
     */
    inline fun toKiB() = bytes * 1.0 / 1024L
    inline fun toMiB() = bytes * 1.0 / 1048576L
    inline fun toGiB() = bytes * 1.0 / 1073741824L
    inline fun toTiB() = bytes * 1.0 / 1099511627776L

    override fun toString(): String = buildString {
        append(StringDecoder.decode("", 3))
        append(bytes)
        append(')')
    }

    constructor(bytes: Int) : this(bytes.toLong())

    override fun compareTo(other: ByteSize): Int =
        bytes.compareTo(other.bytes)

    companion object ByteSizeFactory {
        // toLong truncates toward zero, so ofKiB(1.5) gives 1536 bytes and ofKiB(0.0009) gives 0.
        // Values outside the Long range clamp to its limits.
        inline fun ofKiB(kibs: Double): ByteSize = ByteSize((kibs * 1024L).toLong())
        inline fun ofMiB(mibs: Double): ByteSize = ByteSize((mibs * 1048576L).toLong())
        inline fun ofGiB(gibs: Double): ByteSize = ByteSize((gibs * 1073741824L).toLong())
        inline fun ofTiB(tibs: Double): ByteSize = ByteSize((tibs * 1099511627776L).toLong())
    }
}
