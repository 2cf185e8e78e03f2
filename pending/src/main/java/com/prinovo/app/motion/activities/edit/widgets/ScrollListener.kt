/*
 * Records the manager's scrollPosition as currentScroll and reports it to onScrollChanged when it
 * has moved.
 */
package com.prinovo.app.motion.activities.edit.widgets

internal class ScrollListener(private val manager: TimelineLayoutManager) : (Runnable, Runnable) -> Unit {
    override fun invoke(runnable: Runnable, dispatchRunnable: Runnable) {
        manager.handler.removeCallbacks(runnable)
        val scroll = manager.scrollPosition
        // An unchanged position returns without notifying, so repeated calls at one offset report
        // it only once.
        if (manager.currentScroll != scroll) {
            manager.currentScroll = scroll
            manager.onScrollChanged?.invoke(scroll)
        }
    }
}
