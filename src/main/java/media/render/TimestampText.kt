/*
 * Builds the log line FrameCallback writes on each frame: prefix, tag, separator, timestamp and a
 * closing parenthesis.
 */
package media.render

import util.RandomUtils

class TimestampText(private val index: Int, private val timestamp: Long) : () -> String {
    private val StringDecoder = RandomUtils.xorChars(165, "")

    override fun invoke(): String {
        val builder = StringBuilder()

        builder.append(StringDecoder).append(index)
        // Computed on each call; the prefix only once per instance.
        builder.append(RandomUtils.xorChars(575, ""))
        builder.append(timestamp)
        builder.append(')')
        return builder.toString()
    }
}
