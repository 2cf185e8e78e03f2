package app.editor.params

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * When the animation with the given index is still the current one as it ends,
 * hides the two outgoing views and shows the incoming one.
 */
class VisibilitySwapAnimatorListener internal constructor(private val index : Int, private val owner : ParameterEditFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (index != ParameterEditFragment.selectedIndex(owner)) {
            return
        }

        ParameterEditFragment.binding(owner).outgoingView.visibility = View.INVISIBLE
        ParameterEditFragment.binding(owner).outgoingOverlay.visibility = View.INVISIBLE
        ParameterEditFragment.binding(owner).incomingView.visibility = View.VISIBLE
    }
}
