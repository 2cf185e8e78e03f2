/*
 * Returns a decoded text, built again on every invocation without caching.
 */
package app.feed

import util.StringDecoder

internal object OnViewCreatedMessage : () -> String {
    override fun invoke() = StringDecoder.xorChars(77, StringDecoder.randomInt().let { if ((it * 4) % it == 0) "" else StringDecoder.xorChars(40, "") })
}
