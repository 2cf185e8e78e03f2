/*
 * Menu callback that sets the out-mark to getFrameEndTime() and keeps or zeroes the in-mark. It
 * then stores the copied scene in the holder and logs an analytics event.
 */
package com.prinovo.app.motion.activities

import com.google.firebase.analytics.FirebaseAnalytics
import editing.getFrameEndTime
import util.StringDecoder

/**
 * Moves the re-timing out-mark to the frame end time; an in-mark after it is reset to 0
 */
internal class RetimingSceneAction(private val activity: EditActivity) : Function0<Unit> {
    override fun invoke() {
        val holder = activity.sceneHolder
        val scene = activity.sceneHolder.scene
        val frameEndTime = activity.getFrameEndTime()
        // Example: with end time 60, an in-mark of 10 is kept and an in-mark of 70 becomes 0.
        // Equal values keep the in-mark, so in and out may coincide.
        val inMark = if (activity.sceneHolder.scene.reTimingInMark <= activity.getFrameEndTime())
            activity.sceneHolder.scene.reTimingInMark else 0
        val trimOutSoonest =
            scene.copy(reTimingInMark = inMark, reTimingOutMark = frameEndTime)
        holder.scene = trimOutSoonest
        // Logged after the holder update, with no parameters; the event name is decoded at
        // runtime.
        FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode("", 147), null)
    }
}
