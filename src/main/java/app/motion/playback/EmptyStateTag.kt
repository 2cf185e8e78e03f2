/*
 * Builds a tag string on each call by passing one of two inputs through StringTable.decode.
 */
package app.motion.playback

import text.StringTable

internal object EmptyStateTag : () -> String {

    override fun invoke(): String {
        val i = StringTable.key()
        return StringTable.decode(if (i * 2 % i != 0) StringTable.decode("", 126) else "", -52)
    }
}
