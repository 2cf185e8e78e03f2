/*
 * Builds a log string from a decoded head, the captured Int, a decoded tail,
 * `decoder.hasOutputReceived()` and ')'. Which labels are decoded depends on whether
 * `ConstantHolder.NUMBER_TEXT` parses to zero. That text is reparsed at each gate, so it must be a
 * valid integer or `parseInt` throws NumberFormatException.
 */
package app.codec


import common.strings.ConstantHolder
import util.StringDecoder
internal class IntAndDescribableSuffixFormatter(
    private val value: Int,
    private val decoder: VideoDecoder
) : () -> String {
    // Builds the log line: decoded labels, the captured value and the decoder state.
    override fun invoke(): String {
        val builder = StringBuilder()
        val numberText = ConstantHolder.NUMBER_TEXT
        val guard = Integer.parseInt(numberText)
        var tailSeed = 1
        val headSeed: Int
        val headDivisor: Int
        val headMultiplier: Int
        // If `NUMBER_TEXT` is nonzero, all three are 1, and 1 * 1 % 1 is 0. Otherwise a nonzero
        // seed times 2 modulo itself is also 0. Either way `head` starts empty.
        if (guard != 0) {
            headSeed = 1
            headDivisor = 1
            headMultiplier = 1
        } else {
            headSeed = StringDecoder.RandomUtils.seed()
            headMultiplier = 2
            headDivisor = headSeed
        }
        var head: String
        if (headSeed * headMultiplier % headDivisor == 0) {
            head = ""
        } else {
            head = StringDecoder.RandomUtils.decode("", 46)
        }
        val headStage: Int
        var valueText: String
        if (Integer.parseInt(numberText) != 0) {
            headStage = 15
            valueText = numberText
        } else {
            // On the zero path the head label comes from `decode` with 46 skipped and 897 applied
            // to the empty head.
            head = StringDecoder.RandomUtils.decode(head, 897)
            headStage = 3
            valueText = ""
        }
        var captured: Int
        if (headStage != 0) {
            builder.append(head)
            captured = value
            // Resetting `valueText` to `NUMBER_TEXT` makes the check at 134 repeat the same zero
            // test. The value is appended and `captured` is replaced by a seed only on that path.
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
        // On the zero path `captured` equals `tailSeed`, so seed * 4 % seed is 0 and `tail` stays
        // empty for a nonzero seed.
        if (tailSeed * 4 % captured != 0) {
            tail = StringDecoder.RandomUtils.decode("", 27)
        } else {
            tail = ""
        }
        return builder.append(if (Integer.parseInt(numberText) == 0) StringDecoder.RandomUtils.decode(tail, 4) else tail).append(decoder.hasOutputReceived()).append(')').toString()
    }
}
