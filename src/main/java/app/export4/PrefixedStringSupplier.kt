/*
 * Builds a string from a decoded prefix followed by the media file key, anew on each call.
 */
package app.export4

import text.StringTable

internal class PrefixedStringSupplier(private val key: MediaFileKey) : Function0<String>
{
    override fun invoke(): String
    {
        val check = StringTable.seed()
        // The prefix text is picked by a test on the seed, then passed through xorChars.
        val prefix = StringTable.xorChars(1785,
            if (check * 4 % check != 0) FallbackStrings.Decoder.decode("\t1\u007f($.3d-/*h&,k$$=o2=;=0;3$+b", 93) else "\t;87<96nf8#")
        // append(key) adds the key's toString() form after the prefix.
        return buildString { append(prefix); append(key) }
    }
}
