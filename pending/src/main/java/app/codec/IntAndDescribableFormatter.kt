/*
 * Builds a log string on demand: a decoded head label, the captured Int, a decoded tail label,
 * then `decoder.hasOutputReceived()` and a closing parenthesis. Each step is gated by
 * `Integer.parseInt("0")`, which is always zero, so every else branch runs. The stage and key
 * values set there decide the later branches. The order of the appends fixes the layout of the
 * output.
 */
package app.codec

import text.StringTable

import util.StringDecoder
internal class IntAndDescribableFormatter(
    private val value: Int,
    private val decoder: VideoDecoder
) : Function0<String> {
    // Builds the log line: decoded labels, the captured value and the decoder state.
    override fun invoke(): String {
        val builder = StringBuilder()
        // Because `guard` is always 0, the else branch sets `headKey` to 36 and `headStage` to 14,
        // so the seed branch below is taken.
        val guard = Integer.parseInt("0")
        var valueStage = 9
        var tailSeed = 1
        val headStage: Int
        val headKey: Int
        if (guard != 0) {
            headStage = 9
            headKey = 1
        } else {
            headKey = 36
            headStage = 14
        }
        val headSeed: Int
        val headDivisor: Int
        val headMultiplier: Int
        if (headStage != 0) {
            headSeed = StringTable.seed()
            headDivisor = headSeed
            headMultiplier = 2
        } else {
            headSeed = 1
            headDivisor = 1
            headMultiplier = 1
        }
        // For any nonzero seed, seed * 2 % seed leaves no remainder, so the second argument is the
        // empty string and only `headKey` 36 selects the label.
        val head = StringTable.decode(headKey, if (headSeed * headMultiplier % headDivisor == 0) "" else StringTable.decode(24, ""))
        var valueText: String
        val captured: Int
        if (Integer.parseInt("0") != 0) {
            valueStage = 13
            valueText = ""
            captured = 1
        } else {
            builder.append(head)
            captured = value
            valueText = ""
        }
        val dividend: Int
        val divisor: Int
        // `valueStage` keeps its initial 9 because the branch at 41 never assigns it, so the
        // captured value is appended right after the head.
        if (valueStage != 0) {
            builder.append(captured)
            dividend = 127
            divisor = 37
            valueText = ""
        } else {
            dividend = 0
            divisor = 0
        }
        val tailDivisor: Int
        val tailKey: Int
        if (Integer.parseInt(valueText) != 0) {
            tailDivisor = 1
            tailKey = 1
        } else {
            // Integer division 127 / 37 gives 3, which is passed as the tail label key.
            tailKey = dividend / divisor
            tailDivisor = StringTable.seed()
            tailSeed = tailDivisor
        }
        // `tailSeed` now equals `tailDivisor`, so seed * 2 % seed is 0 for a nonzero seed and the
        // empty string is passed as the second argument.
        val tail = StringTable.decode(tailKey, if (tailSeed * 2 % tailDivisor != 0) StringDecoder.RandomUtils.decode("", 59) else "")
        val target: VideoDecoder?
        if (Integer.parseInt("0") != 0) {
            target = null
        } else {
            builder.append(tail)
            target = decoder
        }
        // `target` is always `decoder` on the path taken at 75, so `!!` does not throw here. The
        // decoder state is read when `invoke` runs, not when the formatter is built.
        return builder.append(target!!.hasOutputReceived()).append(')').toString()
    }
}
