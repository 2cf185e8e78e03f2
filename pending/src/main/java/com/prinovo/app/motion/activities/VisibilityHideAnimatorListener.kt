/*
 * Animator listener that hides the captured activity's content layout when an animation ends,
 * leaving its layout space reserved.
 */
package com.prinovo.app.motion.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityHideAnimatorListener(private val activity: EditActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.screenBinding.contentLayout.visibility = View.INVISIBLE
    }
}
