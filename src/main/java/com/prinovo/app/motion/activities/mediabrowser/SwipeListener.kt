/*
 * Callback contract for reporting swipe progress as a distance plus drag-end, direction and fling
 * flags.
 */
package com.prinovo.app.motion.activities.mediabrowser

interface SwipeListener {
    fun onSwipeUpdate(diff: Float, endDrag: Boolean, scrollDown: Boolean, fling: Boolean)
}
