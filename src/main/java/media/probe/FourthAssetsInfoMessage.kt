/*
 * Returns RandomUtils.xorChars with 1443, applied to a literal or to a nested StringDecoder.decode
 * result, chosen by a remainder test on a random key times two.
 */
package media.probe

import text.StringTable
import util.RandomUtils

object FourthAssetsInfoMessage : () -> String {
    override fun invoke(): String {
        val key = RandomUtils.randomInt()
        return RandomUtils.xorChars(
            1443,
            if (key * 2 % key != 0) StringTable.StringDecoder.decode(
                "",
                52,
            ) else "",
        )
    }
}
