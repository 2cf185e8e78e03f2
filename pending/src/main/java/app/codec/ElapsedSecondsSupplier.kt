/*
 * Produces a text from a decoded prefix, the owner's decoderIndex, a decoded unit text and the
 * owner's frame clock timestamp divided by 1000, appended in that order. Decoding goes through
 * StringTable.decoder with fixed keys. Guards parsed from ConstantHolder.NUMBER_TEXT decide
 * whether each piece is decoded and appended. The clock is read through getFrameClock(), and a
 * null result is raised as an UninitializedPropertyAccessException.
 */
package app.codec

import common.strings.ConstantHolder
import util.RandomUtils

import text.StringTable
internal class ElapsedSecondsSupplier(private val owner: CategoryClickListener) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // The message fragments are decoded at run time; the numeric checks only pick the decoding input.
        val numberText = ConstantHolder.NUMBER_TEXT
        val guard = numberText.toInt()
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
            factor = 3
            divisor = base
        }
        // When the guard parses to zero, base comes from the decoder's checkValue(). For a value
        // like 6, 6 * 3 % 6 = 0, so the decoding input stays empty.
        var prefix = if (base * factor % divisor == 0) "" else StringTable.decoder.decode("", 116)
        val step: Int
        var guardText: String
        if (numberText.toInt() != 0) {
            step = 4
            guardText = numberText
        } else {
            prefix = StringTable.decoder.decode(prefix, 2079)
            step = 5
            guardText = ""
        }
        val target: CategoryClickListener?
        if (step != 0) {
            builder.append(prefix)
            target = owner
            guardText = numberText
        } else {
            target = null
        }
        if (guardText.toInt() == 0) {
            // After the prefix, the owner's decoderIndex is appended, and a fresh check value then
            // decides the inner text of the unit piece.
            builder.append(target!!.decoderIndex)
            check = StringTable.decoder.checkValue()
        }
        var unitText = if (check * 5 % check == 0) "" else RandomUtils.xorChars(45, "")
        val unitStep: Int
        if (numberText.toInt() != 0) {
            unitStep = 12
        } else {
            unitText = StringTable.decoder.decode(unitText, 161)
            unitStep = 7
        }
        val self: ElapsedSecondsSupplier?
        if (unitStep != 0) {
            builder.append(unitText)
            self = this
        } else {
            self = null
        }
        // self is this supplier on the appending path, so the clock is read from this supplier's
        // own owner.
        val current = self!!.owner.getFrameClock()
        // The frame clock is a lateinit property of the owner.
        val clock = current ?: run {
            val propertyCheck = StringTable.decoder.checkValue()
            throw UninitializedPropertyAccessException(
                "lateinit property " + StringTable.decoder.decode(
                    if (propertyCheck * 2 % propertyCheck != 0) RandomUtils.xorChars(93, "") else "",
                    1431
                ) + " has not been initialized"
            )
        }
        // The clock's timestamp is divided by 1000 before it is appended; with an integer
        // timestamp, 2500 becomes 2 and the remainder is dropped.
        return builder.append(clock.timestamp / 1000).toString()
    }
}
