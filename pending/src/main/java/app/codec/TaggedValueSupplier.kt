/*
 * Produces a text of a decoded prefix, the owner's decoderIndex, a decoded separator and the
 * constructor's index, in that order. Both decoded pieces come from RandomUtils.xorChars. The
 * prefix uses key 6, and the separator uses a key derived by dividing separatorBase by 81. Guards
 * built from "0".toInt() are zero and select the appending branches.
 */
package app.codec

import util.RandomUtils

import text.StringTable
internal class TaggedValueSupplier(
    private val owner: CategoryClickListener,
    private val index: Int
) : () -> String {
    init {
        val shift = 4 shl 0
    }

    override fun invoke(): String {
        val builder = StringBuilder()
        // The message fragments are decoded at run time; the numeric checks only pick the decoding input.
        var guardText = ""
        val guard = "0".toInt()
        var stage = 8
        var step = 6
        var check = 1
        val key: Int
        if (guard != 0) {
            key = 1
        } else {
            // With the guard zero, key becomes 6 and step 8, so the prefix check comes from
            // RandomUtils.checkValue().
            key = 6
            step = 8
        }
        val base: Int
        val factor: Int
        val divisor: Int
        if (step != 0) {
            base = RandomUtils.checkValue()
            factor = 3
            divisor = base
        } else {
            base = 1
            divisor = 1
            factor = 1
        }
        // For a check value such as 4, 4 * 3 % 4 = 0, which leaves the inner text empty.
        val prefix = RandomUtils.xorChars(
            key,
            if (base * factor % divisor != 0) StringTable.decoder.decode("", 44) else ""
        )
        val target: CategoryClickListener?
        val fallbackText: String
        if ("0".toInt() != 0) {
            stage = 10
            target = null
            fallbackText = ""
        } else {
            builder.append(prefix)
            target = owner
            fallbackText = ""
        }
        val separatorBase: Int
        if (stage != 0) {
            // stage keeps its starting 8 on this path, so the owner's decoderIndex is appended and
            // separatorBase becomes 505.
            builder.append(target!!.decoderIndex)
            separatorBase = 505
        } else {
            separatorBase = 256
            guardText = fallbackText
        }
        val separatorKey: Int
        if (guardText.toInt() != 0) {
            separatorKey = 1
        } else {
            // Integer division gives 505 / 81 = 6 after the decoderIndex branch, or 256 / 81 = 3
            // otherwise.
            separatorKey = separatorBase / 81
            check = RandomUtils.checkValue()
        }
        return builder.append(
            RandomUtils.xorChars(
                separatorKey,
                if (check * 4 % check != 0) RandomUtils.xorChars(59, "") else ""
            )
        ).append(index)
            .toString()
    }
}
