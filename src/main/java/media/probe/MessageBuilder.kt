/*
 * Joins four parts in order: a piece built with xorChars, prefix, a second piece built with
 * xorChars, and suffix. Prefix and suffix are appended unchanged. Each built piece applies
 * xorChars with a fixed number to one of two inputs, and a fresh random key chooses the input.
 */
package media.probe

import util.RandomUtils

class MessageBuilder(
    private val prefix: String,
    private val suffix: String,
) : () -> String {
    override fun invoke(): String {
        return buildString {
            // For a key such as 7, 7 * 2 % 7 is 0, so the literal is used and the nested call is
            // skipped. A product that overflows Int can leave a nonzero remainder.
            val prefixKey = RandomUtils.randomInt()
            append(
                RandomUtils.xorChars(
                    185,
                    if (prefixKey * 2 % prefixKey == 0) "" else RandomUtils.xorChars(
                        82,
                        "",
                    ),
                ),
            )
            append(prefix)
            val suffixKey = RandomUtils.randomInt()
            append(
                RandomUtils.xorChars(
                    -55,
                    if (suffixKey * 3 % suffixKey != 0) RandomUtils.xorChars(
                        67,
                        "",
                    ) else "",
                ),
            )
            append(suffix)
        }
    }
}
