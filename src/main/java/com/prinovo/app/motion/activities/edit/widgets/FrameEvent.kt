/*
 * Sealed hierarchy of frame events, so a when over FrameEvent can stay exhaustive.
 */
package com.prinovo.app.motion.activities.edit.widgets

sealed class FrameEvent {
    /**
     * Internal constructor: only this module creates one.
     */
    data class FrameValue internal constructor( val frame: Int = 0) : FrameEvent()

    data class FrameMarker(val frame: Int) : FrameEvent()

    data class FrameSetChange(
        val oldFrames: Set<Int>,
        val newFrames: Set<Int>
    ) : FrameEvent()

    object IdleFrameEvent : FrameEvent()
}
