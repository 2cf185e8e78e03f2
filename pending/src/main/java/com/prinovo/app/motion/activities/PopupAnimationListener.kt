/*
 * Ties a popup animation to the activity: unlockableBtn is true while the animation runs and false
 * after it ends or is cancelled, and only a normal end hides the popup root.
 */
package com.prinovo.app.motion.activities

import android.animation.Animator
import android.view.View

class PopupAnimationListener internal constructor(private val activity: EditActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        activity.unlockableBtn = true
    }

    override fun onAnimationEnd(p0: Animator) {
        activity.popupBinding.rootLayout.root.visibility = View.INVISIBLE
        activity.unlockableBtn = false
    }

    override fun onAnimationCancel(p0: Animator) {
        activity.unlockableBtn = false
    }

    /**
     * Repeats change nothing.
     */
    override fun onAnimationRepeat(p0: Animator) {
    }
}
