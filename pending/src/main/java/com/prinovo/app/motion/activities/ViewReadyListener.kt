/*
 * Reacts to the first layout of EditActivity's second surface. It logs the view's size, calls
 * onSecondSurfaceLayout, and posts a DelayedSurfaceRunnable on the surface 150 ms later.
 */
package com.prinovo.app.motion.activities

import android.view.View
import app.logging2.TaggedLog

class ViewReadyListener(private val activity: EditActivity) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        TaggedLog.logDebugObject(
            this,
            ViewSizeLabel(view)
        )
        EditActivity.onSecondSurfaceLayout(activity)
        EditActivity.screenBinding(activity).secondSurface.postDelayed(
                DelayedSurfaceRunnable(
                    activity
                ), 150)
        // Unregistering here makes the steps above run for a single layout pass only.
        EditActivity.screenBinding(activity).secondSurface.removeOnLayoutChangeListener(this)
    }

    companion object {
        @JvmStatic
        fun show(activity: EditActivity) {
            makeViewVisible(activity)
        }

        /**
         * show only makes the surface visible.
         */
        private fun makeViewVisible(activity: EditActivity) {
            EditActivity.screenBinding(activity).secondSurface.visibility = View.VISIBLE
        }
    }
}
