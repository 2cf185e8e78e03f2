/*
 * Produces a decoded text each time it is invoked, so no string is held between calls.
 */
package app.feed

import text.StringTable
import util.StringDecoder

internal object OnViewCreatedItemMessage : () -> String {
    override fun invoke() = StringDecoder.xorChars(235, StringDecoder.randomInt().let { if ((it * 2) % it != 0) StringTable.decode("", 125) else "" })
}
