/*
 * Builds a loggable description by appending the event's own string form to a decoded prefix.
 */
package com.prinovo.app.motion.activities

import android.view.MotionEvent
import text.StringTable
import util.StringDecoder

internal class MotionEventDescriber(private val event: MotionEvent) : () -> String {
    override fun invoke(): String {
        val key = StringTable.key()
        return StringTable.decode(if (key * 4 % key == 0) "" else StringDecoder.decode(67, ""), -74) + event
    }
}
