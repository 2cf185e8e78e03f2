/*
 * Builds a log line as prefix, index and suffix; the prefix is computed once per instance and the
 * suffix on every call.
 */
package media.render

import util.RandomUtils

class FrameIndexText(private val index: Int) : () -> String {
    private val StringDecoder = RandomUtils.xorChars(6, "")

    override fun invoke(): String {
        val builder = StringBuilder()

        builder.append(StringDecoder).append(index)
        builder.append(RandomUtils.xorChars(47, ""))
        return builder.toString()
    }
}
