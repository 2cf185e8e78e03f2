package app.editor.params

import android.animation.Animator

// Calls the callback when the animation ends (false) or is cancelled (true)
fun Animator.addFinishCallback(callback: (Boolean) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) = callback(false)

        override fun onAnimationCancel(animation: Animator) = callback(true)

        override fun onAnimationStart(animation: Animator) {}

    })
}
