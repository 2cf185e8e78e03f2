/*
 * Binds a menu view to AnalyticsSceneAction, first clearing the view when the holder reports no
 * active re-timing.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.hasActiveReTiming
import com.prinovo.widget.ViewSink

internal class AnalyticsSceneItem(private val activity: EditActivity) : Function1<ViewSink, Unit> {
    override fun invoke(viewSink: ViewSink) = viewSink.run {
        if (activity.sceneHolder.hasActiveReTiming == false) {
            clear()
        }
        // The callback is set whether or not clear() ran.
        setCallback(AnalyticsSceneAction(activity))
    }
}
