/*
 * Returns a text decoded from the string table on every call, keeping no state.
 */
package app.feed

import text.StringTable
import util.StringDecoder

internal object OnResumeMessage : () -> String {
    override fun invoke() = StringTable.decode(
        if (StringTable.nextInt().let { (it * 2) % it } != 0) StringDecoder.xorChars(45, "") else "",
        5
    )
}
