/*
 * Yields the StringTableAlt entry at key 3111, then the event's x and y joined by a comma.
 */
package com.prinovo.widget

import android.view.MotionEvent
import com.prinovo.widget.StringTableAlt as StringTable

internal class TouchPointFormatter(
    private val event: MotionEvent
) : () -> String {
    override fun invoke(): String =
        StringTable[3111, ""] + event.x + ',' + event.y
}
