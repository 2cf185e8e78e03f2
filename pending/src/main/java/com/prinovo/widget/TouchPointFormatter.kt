package com.prinovo.widget

import android.view.MotionEvent
import strings.StringTable

internal class TouchPointFormatter(
    private val event: MotionEvent
) : () -> String {
    override fun invoke(): String =
        StringTable[3111, ""] + event.x + ',' + event.y
}
