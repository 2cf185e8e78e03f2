package app.editor.params

import android.animation.Animator

fun Animator.doOnCancelOrEnd(onFinished: (Boolean) -> Unit) {
    addCancelOrEndListener(onFinished)
}

/**
 * Adds a listener that reports `true` when the animator is cancelled and `false` when it ends.
 */
private fun Animator.addCancelOrEndListener(
    onFinished: (Boolean) -> Unit
) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            onFinished(true)
        }

        override fun onAnimationEnd(animation: Animator) {
            onFinished(false)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
}
