/*
 * Folds characters into one signed byte using truncated shifts and wrapping byte additions.
 */
package resample

object AudioGraph {

    // Combines six characters into one byte-wide identifier, widened to Int.
    fun computeHash(a: Char, b: Char, c: Char, d: Char, e: Char, f: Char): Int {
        var result = a.code.toByte()
        result = addBytes(result, shiftLeft(b.code.toByte(), 4))
        // Shifts of 8 or more bits leave zero after toByte, so only a and the low four bits of b
        // affect the result.
        result = addBytes(result, shiftLeft(c.code.toByte(), 8))
        result = addBytes(result, shiftLeft(d.code.toByte(), 12))
        result = addBytes(result, shiftLeft(e.code.toByte(), 16))
        result = addBytes(result, shiftLeft(f.code.toByte(), 20))
        return result.toInt()
    }

    fun addBytes(a: Byte, b: Byte): Byte = (a + b).toByte()

    fun shiftLeft(value: Byte, bits: Int): Byte = (value.toInt() shl bits).toByte()
}
