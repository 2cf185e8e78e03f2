/*
 * Builds a string only when invoked: a decoded prefix followed by the motion event's toString.
 */
package com.prinovo.app.motion.activities

import android.view.MotionEvent
import util.StringDecoder

internal class MotionEventDescription(private val event: MotionEvent) : () -> String {
    override fun invoke(): String = "${StringDecoder.decode("", 5)}$event"
}
