/*
 * Binds a menu view to ResetSceneAction; unlike the re-timing items, it has no clearing step.
 */
package com.prinovo.app.motion.activities

import com.prinovo.widget.ViewSink

internal class ResetSceneItem(private val activity: EditActivity) : Function1<ViewSink, Unit> {
    override fun invoke(viewSink: ViewSink) = viewSink.run {
        setCallback(ResetSceneAction(activity))
    }
}
