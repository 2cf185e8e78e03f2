/*
 * Runs the lf handling in h, then posts a task that starts shareIcon as an f_2. The shared
 * editActivity supplies the share icon view that receives the post, so the start happens after h
 * returns.
 */
package com.prinovo.app.motion.activities

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.f_2
import androidx.vectordrawable.graphics.drawable.lf

class ShareIconCallback internal constructor(private val editActivity: EditActivity,
                                private val shareIcon: Drawable
) : lf() {
    override fun h(drawable: Drawable?) {
        super.h(drawable)
        val runnable = Runnable { startAnimation(shareIcon) }
        // View.post queues the start on the UI thread's message queue rather than running it
        // inside this callback.
        editActivity.screenBinding.scrubberPanel.shareIconView.post(runnable)
    }

    companion object {
        private fun startAnimation(shareIcon: Drawable) {
            try {
                (shareIcon as f_2).start()
            } catch (_: EditActivityUpdateShareIcon1ArrayOutOfBoundsException) {}
        }
    }
}
