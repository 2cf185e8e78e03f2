/*
 * Returns StringDecoder.decode with key 2209, applied to a literal or to a nested decode result,
 * chosen by the remainder of a random key times three.
 */
package media.probe

import text.StringTable

object SecondFileSizeMessage : () -> String {
    override fun invoke(): String {
        val key = StringTable.StringDecoder.randomInt()
        return StringTable.StringDecoder.decode(
            if (key * 3 % key != 0) StringTable.StringDecoder.decode(
                "",
                93,
            ) else "",
            2209,
        )
    }
}
