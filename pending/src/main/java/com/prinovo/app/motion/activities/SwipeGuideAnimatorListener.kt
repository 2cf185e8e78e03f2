/*
 * Hides the swipe guide's icon and both labels when its animation ends, then clears the activity's
 * animator field; start, cancel and repeat events do nothing.
 */
package com.prinovo.app.motion.activities

import android.view.View

class SwipeGuideAnimatorListener(private val activity: EditActivity) : android.animation.Animator.AnimatorListener {

    override fun onAnimationStart(animation: android.animation.Animator) {}
    override fun onAnimationEnd(animation: android.animation.Animator) {
        activity.binding.iconImage.visibility = View.INVISIBLE
        activity.binding.primaryLabel.visibility = View.INVISIBLE
        activity.binding.secondaryLabel.visibility = View.INVISIBLE
        activity.swipeGuideAnimator = null
    }
    override fun onAnimationCancel(animation: android.animation.Animator) {}

    override fun onAnimationRepeat(animation: android.animation.Animator) {}
}
