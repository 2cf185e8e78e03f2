/*
 * Builds a tag string on each call by passing one of two inputs through StringTable.decode.
 */
package app.motion.playback

import util.StringDecoder
import text.StringTable

internal object DefaultStateTag : () -> String {

    override fun invoke(): String {
        val i = StringTable.key()
        return StringTable.decode(if (i * 5 % i != 0) StringDecoder.decode(125, "") else "", 65)
    }
}
