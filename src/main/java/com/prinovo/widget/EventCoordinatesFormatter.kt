/*
 * Yields a StringTableAlt entry followed by the event's x and y joined by a comma, read when
 * invoked.
 */
package com.prinovo.widget

import com.prinovo.widget.StringTableAlt
import android.view.MotionEvent

internal class EventCoordinatesFormatter(
    private val event: MotionEvent
) : () -> String {
    override fun invoke(): String =
        StringTableAlt["", 13] + event.x + ',' + event.y
}
