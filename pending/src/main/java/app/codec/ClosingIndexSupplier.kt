/*
 * Produces a text by appending, in order, a decoded prefix, the owner's decoderIndex, a decoded
 * separator, the constructor's index and a closing parenthesis. Each decoded piece comes from
 * RandomUtils.xorChars, with a key picked by the numeric guards. "0".toInt() is zero, so these
 * guards take the branches that append; the other branches only set placeholder values.
 */
package app.codec

import util.RandomUtils

import text.StringTable
internal class ClosingIndexSupplier(
    private val owner: CategoryClickListener,
    private val index: Int
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // The message fragments are decoded at run time; the numeric checks only pick the decoding input.
        val guard = "0".toInt()
        var value = 1
        val step: Int
        val key: Int
        if (guard != 0) {
            step = 14
            key = 1
        } else {
            // With the guard zero, this branch runs, so the prefix uses key 2745, and step 12
            // sends the next check to RandomUtils.checkValue().
            key = 2745
            step = 12
        }
        val base: Int
        val factor: Int
        val divisor: Int
        if (step != 0) {
            base = RandomUtils.checkValue()
            factor = 5
            divisor = base
        } else {
            base = 1
            divisor = 1
            factor = 1
        }
        // For a nonzero check value such as 7, 7 * 5 % 7 is 0, so the inner text is empty and only
        // the key shapes the prefix.
        val prefix = RandomUtils.xorChars(key, if (base * factor % divisor != 0) RandomUtils.xorChars(10, "") else "")
        val stage: Int
        val target: CategoryClickListener?
        var guardText: String
        if ("0".toInt() != 0) {
            stage = 4
            target = null
            guardText = ""
        } else {
            builder.append(prefix)
            target = owner
            stage = 8
            guardText = ""
        }
        var separatorKey: Int
        if (stage != 0) {
            // stage is 8 on the appending path, so the owner's decoderIndex directly follows the
            // prefix and the separator key starts at 107.
            builder.append(target!!.decoderIndex)
            separatorKey = 107
            guardText = ""
        } else {
            separatorKey = 0
        }
        val check: Int
        if (guardText.toInt() != 0) {
            separatorKey = 1
            check = 1
        } else {
            // In this branch the separator key becomes 107 + 17 = 124 when the stage block set
            // 107.
            separatorKey += 17
            check = RandomUtils.checkValue()
        }
        val separator = RandomUtils.xorChars(
            separatorKey,
            if (check * 5 % check != 0) StringTable.decoder.decode("", 35) else ""
        )
        if ("0".toInt() == 0) {
            builder.append(separator)
            // Replaces the starting value 1, so the constructor's index, not 1, comes just before
            // the closing parenthesis.
            value = index
        }
        return builder.append(value).append(')').toString()
    }
}
