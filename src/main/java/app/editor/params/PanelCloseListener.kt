package app.editor.params

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Ends the collapse of an animator's settings panel: the animator list shows again in its place. */
class PanelCloseListener(private val fragment: AnimatorSettingsFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val root = fragment.view ?: return
        val frame = PanelFrame(root)
        for ((list, panel) in listOf(frame.animatorList to frame.animatorPanel, frame.tabbedAnimatorList to frame.tabbedAnimatorPanel)) {
            if (panel.visibility == View.VISIBLE) {
                panel.visibility = View.INVISIBLE
                list.visibility = View.VISIBLE
            }
        }
    }
}
