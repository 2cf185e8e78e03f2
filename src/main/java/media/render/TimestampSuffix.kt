/*
 * Builds the log line FrameTask writes after a frame: prefix, index, separator and the returned
 * Long, with no closing parenthesis.
 */
package media.render

import text.StringTable

class TimestampSuffix(private val index: Int, private val timestamp: Long) : () -> String {
    private val StringDecoder = StringTable.StringDecoder.decode(
        "",
        -22
    )

    override fun invoke(): String {
        val builder = StringBuilder()

        builder.append(StringDecoder).append(index)
        // The separator is computed again on every call, unlike the prefix field.
        builder.append(
            StringTable.StringDecoder.decode(
                "",
                16
            )
        )
        builder.append(timestamp)
        return builder.toString()
    }
}
