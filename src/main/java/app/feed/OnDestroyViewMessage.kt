/*
 * Returns a decoded text, computed anew on each invocation rather than stored.
 */
package app.feed

import util.StringDecoder

internal object OnDestroyViewMessage : () -> String {
    override fun invoke() = StringDecoder.xorChars(6, StringDecoder.randomInt().let { if ((it * 3) % it == 0) "" else StringDecoder.xorChars(40, "") })
}
