/*
 * Reveals the fragment's list view and hides its panel frame once an animation finishes, so the
 * two swap which one is visible.
 */
package app.editor.params

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimationEndListener internal constructor(private val settings: AnimatorSettingsFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(a: Animator) {
        (if (Integer.parseInt("0") != 0) null else settings.listView)!!.visibility = View.VISIBLE
        settings.panelFrame.visibility = View.INVISIBLE
    }
}
