/*
 * Builds the log line FrameTask writes before running a frame, in the same order as TimestampText:
 * prefix, tag, separator, timestamp, ')'.
 */
package media.render

import text.StringTable

class TimestampTextAlt(private val index: Int, private val timestamp: Long) : () -> String {
    private val StringDecoder = StringTable.StringDecoder.decode(
        "",
        4
    )

    override fun invoke(): String {
        val builder = StringBuilder()

        builder.append(StringDecoder).append(index)
        // The separator is computed on each call.
        builder.append(StringTable.StringDecoder.decode("", 132))
        builder.append(timestamp)
        builder.append(')')
        return builder.toString()
    }
}
