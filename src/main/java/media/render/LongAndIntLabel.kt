/*
 * Renders a Long value and an Int index as one label, each after a RandomUtils.xorChars-derived
 * piece. The class is a () -> String function object. invoke() appends the prefix, the value, a
 * second label and the index to one StringBuilder.
 */
package media.render

import codec.TextCodec
import util.RandomUtils

class LongAndIntLabel(private val value: Long, private val index: Int) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // Joins decoded text pieces with the value and the index.
        var text = ""
        // check is 0, so prefixKey becomes 3 and gate becomes 14. Because gate is nonzero, seed
        // comes from RandomUtils.randomInt().
        val check = Integer.parseInt("0")
        var stage = 14
        var key = 1
        val gate: Int
        val prefixKey: Int
        if (check != 0) {
            gate = 10
            prefixKey = 1
        } else {
            prefixKey = 3
            gate = 14
        }
        val seed: Int
        val factor: Int
        val divisor: Int
        if (gate != 0) {
            seed = RandomUtils.randomInt()
            factor = 4
            divisor = seed
        } else {
            seed = 1
            divisor = 1
            factor = 1
        }
        // The prefix is xorChars with key 3 applied to the inner choice.
        val prefix = RandomUtils.xorChars(prefixKey,
            if (seed * factor % divisor != 0) RandomUtils.xorChars(103, "") else "")
        val number: Long
        val fallback: String
        if (Integer.parseInt("0") != 0) {
            stage = 11
            number = 0L
            fallback = ""
        } else {
            builder.append(prefix)
            number = value
            fallback = ""
        }
        var suffixKey: Int
        val offset: Int
        if (stage != 0) {
            // stage keeps its initial 14 here, so the value is appended, with suffixKey set to 5
            // and offset to -53.
            builder.append(number)
            suffixKey = 5
            offset = -53
        } else {
            offset = 0
            text = fallback
            suffixKey = 1
        }
        if (Integer.parseInt(text) == 0) {
            // Subtracting the negative offset gives suffixKey 5 - (-53) = 58 for the label before
            // the index.
            suffixKey -= offset
            key = RandomUtils.randomInt()
        }
        // The label before the index is xorChars with the adjusted suffixKey, applied over a
        // choice driven by a fresh random key.
        return builder
            .append(RandomUtils.xorChars(suffixKey,
                if (key * 2 % key == 0) "" else TextCodec.shift("", 53)))
            .append(index)
            .toString()
    }
}
