/*
 * Produces a text made of a decoded prefix, the owner's decoderIndex, a decoded separator and the
 * constructor's index. The prefix is decoded through StringTable.decoder with key 3 and the
 * separator with key 55. Each is decoded from an inner text that stays empty when its check value
 * divides evenly. Guards built from "0".toInt() are zero and pick the branches that decode the
 * prefix and set the owner.
 */
package app.codec

import util.RandomUtils

import text.StringTable
internal class TaggedIndexSupplier(
    private val owner: CategoryClickListener,
    private val index: Int
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // The message fragments are decoded at run time; the numeric checks only pick the decoding input.
        val guard = "0".toInt()
        var check = 1
        val base: Int
        val divisor: Int
        val factor: Int
        if (guard != 0) {
            base = 1
            divisor = 1
            factor = 1
        } else {
            base = StringTable.decoder.checkValue()
            factor = 4
            divisor = base
        }
        // For a check value such as 3, 3 * 4 % 3 = 0, so the prefix is decoded from an empty text.
        var prefix = if (base * factor % divisor != 0) RandomUtils.xorChars(25, "") else ""
        val step: Int
        var guardText: String
        if ("0".toInt() != 0) {
            step = 15
            guardText = ""
        } else {
            step = 3
            prefix = StringTable.decoder.decode(prefix, 3)
            guardText = ""
        }
        val target: CategoryClickListener?
        if (step != 0) {
            builder.append(prefix)
            target = owner
            guardText = ""
        } else {
            target = null
        }
        if (guardText.toInt() == 0) {
            builder.append(target!!.decoderIndex)
            check = StringTable.decoder.checkValue()
        }
        val separator = if (check * 3 % check != 0) RandomUtils.xorChars(33, "") else ""
        // The separator is decoded only when this guard is zero, which "0".toInt() gives; the
        // index then ends the text with no closing character.
        return builder.append(if ("0".toInt() == 0) StringTable.decoder.decode(separator, 55) else separator)
            .append(index)
            .toString()
    }
}
