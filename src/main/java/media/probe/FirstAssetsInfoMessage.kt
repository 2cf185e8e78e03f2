/*
 * Returns StringTable.StringDecoder.decode with key 142, applied to one of two strings chosen by
 * whether a random key times two leaves a zero remainder when divided by the key.
 */
package media.probe

import text.StringTable

object FirstAssetsInfoMessage : () -> String {
    override fun invoke(): String {
        val key = StringTable.StringDecoder.randomInt()
        return StringTable.StringDecoder.decode(
            if (key * 2 % key != 0) StringTable.StringDecoder.decode(
                "",
                97,
            ) else "",
            142,
        )
    }
}
