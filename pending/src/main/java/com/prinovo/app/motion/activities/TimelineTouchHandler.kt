/*
 * Handles a touch on the timeline. A touch within the ruler strip seeks to the nearest bookmark if
 * it lies within a distance threshold. Otherwise it seeks to the next or previous bookmark
 * relative to the first visible index, depending on which half of the list was tapped. Unless it
 * returned early, it then logs a lazily built description and reports the touch as unhandled when
 * the adapter shows no recent touch.
 */
package com.prinovo.app.motion.activities

import android.view.MotionEvent
import com.prinovo.app.motion.R
import kotlin.math.abs
import app.logging2.TaggedLog
import app.editor.params.Marker
import app.timeline2.SceneElementAdapter

internal class TimelineTouchHandler constructor(private val activity: EditActivity) : Function5<MotionEvent, Int, Int, Float, Float, Unit> {
    override fun invoke(event: MotionEvent, ix: Int, notifyType: Int, givenY: Float, deltaX: Float) {
        val y = event.y
        val mh = activity.resources.getDimension(R.dimen.timeline_ruler_height)
        // Only touches whose y lies above the ruler height take part in bookmark navigation.
        if (y < mh) {
            val maxr = activity.resources.getDimension(R.dimen.design_default_elevation) / 2f
            val bookmarks = activity.sceneController.scene.bookmarks.keys
            if (bookmarks.isNotEmpty()) {
                val closest = bookmarks.minByOrNull { min ->
                    abs(min - ix)
                }
                if (closest != null) {
                    // The index distance is scaled by pixelsPerUnit and then divided by 1000
                    // before it is compared with half the elevation dimension.
                    val dist = abs(closest - ix) * activity.timelineLayoutManager.pixelsPerUnit
                    if (dist / 1000 < maxr) {
                        activity.seekToBookmark(closest)
                        // Returning here skips the logging and the unhandled-touch callback.
                        return
                    }
                }
                // jump to next or previous
                if (event.x > activity.screenBinding.itemList.width / 2f) {
                    bookmarks.filter { it > activity.timelineLayoutManager.firstVisibleIndex() }
                        .sorted()
                        .firstOrNull()
                        ?.let { nearest ->
                            activity.seekToBookmark(nearest)
                        }
                } else {
                    bookmarks.filter { it < activity.timelineLayoutManager.firstVisibleIndex() }
                        .sorted()
                        .lastOrNull()
                        ?.let { nearest ->
                            activity.seekToBookmark(nearest)
                        }
                }
            }
        }
        val topFragment = activity.fragmentRefs
            .map { it.get() }
            .filterNotNull()
            .filter {
                it.isAdded && it.isVisible && it.isResumed
            }
            .filterNot {
                it is Marker
            }
            .lastOrNull()
        val adapter = activity.screenBinding.itemList.adapter as? SceneElementAdapter
        // A missing adapter, or one of another type, counts as no recent touch.
        val recentTouch = adapter?.isRecentTouch ?: false
        TaggedLog.log(activity, TimelineDescriptionLambda(recentTouch, activity, adapter))
        if (!recentTouch) {
            // not handled
            activity.onTouchNotHandled()
        }
    }
}
