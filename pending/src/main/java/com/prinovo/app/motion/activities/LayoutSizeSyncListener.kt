/*
 * Waits until the watched view has a nonzero measured size, then unregisters itself and sets the
 * activity's content layout width to that view's width before requesting a relayout.
 */
package com.prinovo.app.motion.activities

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton

class LayoutSizeSyncListener(
    private val view: View,
    private val activity: EditActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val v = view
        if (v.measuredWidth > 0 && v.measuredHeight > 0) {
            // Removing the listener first makes the resize run only once.
            v.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val controlsAnchor = v as ImageButton
            activity.editBinding.contentLayout.layoutParams.width = controlsAnchor.width
            activity.editBinding.contentLayout.requestLayout()
        }
    }
}
