package app.editor.params

import android.animation.Animator

// Calls the callback when the animation ends (false) or is cancelled (true)
fun Animator.addFinishCallback(callback: (Boolean) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        private var cancelled = false

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) = callback(cancelled)

        // Android calls onAnimationEnd after a cancel: report once, from there.
        override fun onAnimationCancel(animation: Animator) { cancelled = true }

        override fun onAnimationStart(animation: Animator) {}

    })
}
