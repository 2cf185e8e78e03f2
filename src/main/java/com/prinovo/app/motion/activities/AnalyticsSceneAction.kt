/*
 * Menu callback that sets the re-timing in-mark to frameStart and keeps or zeroes the out-mark. It
 * then puts a copy of the scene into the holder and logs an analytics event.
 */
package com.prinovo.app.motion.activities

import com.google.firebase.analytics.FirebaseAnalytics
import editing.frameStart
import text.TextDecoder

/**
 * Moves the re-timing in-mark to the current frame; an out-mark before it is reset to 0
 */
internal class AnalyticsSceneAction(private val activity: EditActivity) : Function0<Unit> {
    override fun invoke() {
        val holder = activity.sceneHolder
        val scene = activity.sceneHolder.scene
        val dragStartTime = activity.frameStart
        // Example: with out-mark 30 and frame start 50 the out-mark becomes 0; with frame start 20
        // it stays 30. Equal values keep the out-mark.
        val outMark = if (activity.sceneHolder.scene.reTimingOutMark < activity.frameStart) 0
            else activity.sceneHolder.scene.reTimingOutMark
        // The holder receives a new scene from copy(), so only the two marks change and every
        // other field is carried over.
        holder.scene = scene.copy(
            reTimingInMark = dragStartTime,
            reTimingOutMark = outMark
        )
        // Logged after the holder update, with no event parameters; the event name is decoded at
        // runtime.
        FirebaseAnalytics.getInstance(activity).logEvent(TextDecoder.decode(-12, ""), null)
    }
}
