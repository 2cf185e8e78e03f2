package com.prinovo.app.motion.activities

import com.prinovo.widget.ViewSink
import kotlin.jvm.functions.Function1

internal class ResetSceneItem(private val activity: EditActivity) : Function1<ViewSink, Unit> {
    override fun invoke(viewSink: ViewSink) = viewSink.run {
        setCallback(ResetSceneAction(activity))
    }
}
