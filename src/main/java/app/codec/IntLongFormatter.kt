/*
 * Builds a log string of a decoded head label, the Int `value`, a decoded tail label and `timeUs`,
 * with no closing character. The gates reparse `ConstantHolder.NUMBER_TEXT`, and the layout
 * changes with its value. On the zero path the head and tail are decoded and the value is
 * appended. On a nonzero path the value append is skipped.
 */
package app.codec

import common.strings.ConstantHolder
import text.StringTable

import util.StringDecoder
internal class IntLongFormatter(
    private val value: Int,
    private val timeUs: Long
) : Function0<String> {
    // Builds the log line: decoded labels, the buffer index and the time.
    override fun invoke(): String {
        val builder = StringBuilder()
        val numberText = ConstantHolder.NUMBER_TEXT
        val guard = Integer.parseInt(numberText)
        var tailSeed = 1
        val headSeed: Int
        val headDivisor: Int
        val headMultiplier: Int
        // When `NUMBER_TEXT` parses to zero, the seed is its own divisor with multiplier 5, so the
        // remainder is 0 for a nonzero seed and `head` starts empty.
        if (guard != 0) {
            headSeed = 1
            headDivisor = 1
            headMultiplier = 1
        } else {
            headSeed = StringDecoder.RandomUtils.seed()
            headMultiplier = 5
            headDivisor = headSeed
        }
        var head: String
        if (headSeed * headMultiplier % headDivisor == 0) {
            head = ""
        } else {
            head = StringTable.decode(33, "")
        }
        val headStage: Int
        var valueText: String
        if (Integer.parseInt(numberText) != 0) {
            headStage = 9
            valueText = numberText
        } else {
            // The head label is decoded from the empty start string with -12 only on the zero
            // path. Otherwise `head` stays empty.
            head = StringDecoder.RandomUtils.decode(head, -12)
            headStage = 12
            valueText = ""
        }
        var captured: Int
        if (headStage != 0) {
            builder.append(head)
            captured = value
            // `valueText` is reset to `NUMBER_TEXT` so the test at 411 repeats the zero check.
            // Only then is `value` appended and `captured` replaced by a fresh seed.
            valueText = numberText
        } else {
            captured = 1
        }
        if (Integer.parseInt(valueText) == 0) {
            builder.append(captured)
            tailSeed = StringDecoder.RandomUtils.seed()
            captured = tailSeed
        }
        val tail: String
        // On the zero path `captured` equals `tailSeed`, so seed * 2 % seed is 0 and `tail` is
        // empty before it is decoded with 561 at 422.
        if (tailSeed * 2 % captured == 0) {
            tail = ""
        } else {
            tail = StringTable.decode(42, "")
        }
        // `timeUs` is appended last and unconditionally, so the time always ends the line.
        return builder.append(if (Integer.parseInt(numberText) == 0) StringDecoder.RandomUtils.decode(tail, 561) else tail).append(timeUs).toString()
    }
}
