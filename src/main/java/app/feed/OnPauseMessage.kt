/*
 * Supplies a decoded text on demand; nothing is built or cached until invoked.
 */
package app.feed

import text.StringTable
import util.StringDecoder

internal object OnPauseMessage : () -> String {
    override fun invoke() = StringDecoder.xorChars(3111, StringDecoder.randomInt().let { if ((it * 3) % it == 0) "" else StringTable.decode("", 50) })
}
