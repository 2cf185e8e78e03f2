/*
 * Holds start and end times as Ints; nothing checks that start precedes end.
 */
package com.prinovo.app.motion.scene

data class ElementTiming(
    val startTime: Int,
    val endTime: Int
)
