package app.editor.params

import android.animation.Animator
import com.prinovo.app.motion.activities.edit.fragments.VolumeEditArrayOutOfBoundsException

/**
 * Calls [onEnd] with `true` when the animation is cancelled and with `false` when it ends.
 */
/** [AnimatorListeners] as an extension, the form the panels call. */
fun Animator.addAnimatorListener(onEnd: (isCancel: Boolean) -> Unit) = AnimatorListeners(this, onEnd)

fun AnimatorListeners(
    animator: Animator,
    onEnd: (isCancel: Boolean) -> Unit
) {
    try {
        addEndListener(animator, onEnd)
    } catch (e: VolumeEditArrayOutOfBoundsException) {
    }
}

private fun addEndListener(
    animator: Animator,
    onEnd: (isCancel: Boolean) -> Unit
) {
    try {
        animator.addListener(object : Animator.AnimatorListener {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                // no-op
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd(cancelled)
            }

            override fun onAnimationCancel(animation: Animator) {
                // Android calls onAnimationEnd after a cancel: report once, from there.
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no-op
            }

        })
    } catch (e: VolumeEditArrayOutOfBoundsException) {
    }
}
