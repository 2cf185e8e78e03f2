/*
 * Supplies a string of whole days from a millisecond timestamp, framed by two decoded text pieces.
 */
package app.feed

import text.StringTable
import util.StringDecoder

internal class DaysStringProvider(val timestamp: Long?) : () -> String  {
    /**
     * Fails when timestamp is null; division truncates, so 90000000 ms yields 1.
     */
    override fun invoke() = StringBuilder().let { builder ->
        builder.append(StringDecoder.xorChars(329, StringDecoder.randomInt().let { if ((it * 3) % it == 0) "" else StringDecoder.xorChars(3, "") }))
        // 86400000 ms in a day
        builder.append(timestamp!!.div(86400000))
        builder.append(StringDecoder.xorChars(6, StringDecoder.randomInt().let { if ((it * 5) % it == 0) "" else StringTable.decode("", 82) }))
        builder.toString()
    }
}
