/*
 * Formats a message with a numeric index and a suffix when invoked. The pieces are appended in a
 * fixed order: an xorChars piece, the message, another piece, the padded index, a piece that may
 * draw on NameConstants.encodedValue, and then the suffix. Each piece's input is picked by a test
 * on a fresh random key.
 */
package com.prinovo.backup.domain.usecases.internal

import resources.strings.EncodedStrings
import constants.strings.NameConstants
import util.StringDecoder
import util.RandomUtils

class IndexedMessage(
        private val message: String,
        private val index: Int,
        private val suffix: String
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val parsed = "0".toInt()
        if (parsed == 0) {
            val firstKey = RandomUtils.randomInt()
            builder.append(RandomUtils.xorChars(4, if (firstKey * 5 % firstKey == 0) "" else RandomUtils.xorChars(14, EncodedStrings.INDEX_TEXT)))
            builder.append(message)
        }

        val secondKey = RandomUtils.randomInt()
        builder.append(RandomUtils.xorChars(35 * 25, if (secondKey * 2 % secondKey == 0) "" else StringDecoder.xorChars("", 53)))
        val parsed1 = "0".toInt()
        if (parsed1 == 0) {
            // padStart(4) right-aligns the index in four characters, so 7 becomes "   7". Longer
            // numbers such as 12345 are kept whole and not cut.
            builder.append(index.toString().padStart(4))
        }
        val thirdKey = RandomUtils.randomInt()
        builder.append(RandomUtils.xorChars(19 * 21, if (thirdKey * 2 % thirdKey == 0) "" else RandomUtils.xorChars(23, NameConstants.encodedValue)))
        // The suffix is appended last and is not followed by any separator piece.
        builder.append(suffix)
        return builder.toString()
    }
}
