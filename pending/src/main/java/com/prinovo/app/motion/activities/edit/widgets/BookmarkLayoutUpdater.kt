/*
 * Sends a span's start and length, together with the manager's timelineRow, trackHeight and
 * timeScale, to a child view through onTimelineUpdate, but only when that child implements
 * TimelineListener.
 */
package com.prinovo.app.motion.activities.edit.widgets

import android.view.View
import app.timeline4.TimelineListener

/**
 * start and span are fixed when the object is built, while the manager's values are read again on
 * each invoke, so they match the manager's state at call time.
 */
internal class BookmarkLayoutUpdater(private val manager: TimelineLayoutManager, private val start: Int, private val span: Int) : (View) -> Unit {
    override fun invoke(child: View) {
        (child as? TimelineListener)?.let {
            val trackRow = manager.timelineRow
            val startTime = start
            val duration = span
            val trackHeight = manager.trackHeight
            val timeScale = manager.timeScale

            it.onTimelineUpdate(trackRow, startTime, duration, trackHeight, timeScale)
        }
    }
}
