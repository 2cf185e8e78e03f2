/*
 * Builds a label joining the holder's initialEndTime and endTime, each preceded by a decoded text
 * piece.
 */
package app.timeline2

import text.TextDecoder

internal class LabelTextBuilder(
    private val holder: KeyframeDragListener
) : () -> String {

    override fun invoke(): String = buildString {
        append(TextDecoder.decode("", -35))
        append(holder.initialEndTime)
        append(TextDecoder.decode("", 32))
        append(holder.endTime)
    }
}
