/*
 * Shows a string in a container view with an entrance animation, holds it on screen, then animates
 * it out and hides the container. showText cancels any animation still running from an earlier
 * call, sets the text and the container's starting offset or transparency, then chains three
 * phases (in, hold, out) through end actions on one ViewPropertyAnimator. Transition carries the
 * timings; SlideTransition moves the view by its offsets and FadeTransition fades its alpha.
 * pendingAnimator is the state shared between calls, and it is cleared once the out phase
 * finishes.
 */
package app.pririno.ui

import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import text.StringTable
import util.StringDecoder

class TransitionAnimator {

    /**
     * Animator of the run currently in progress, or null once its out phase has ended.
     */
    private var pendingAnimator: ViewPropertyAnimator? = null

    fun showText(text: String, textView: TextView, containerView: View, transition: Transition) {
        // Stops the previous run so its remaining phases do not keep acting on the container while
        // the new text is shown.
        pendingAnimator?.cancel()

        textView.text = text
        containerView.visibility = View.VISIBLE

        // A slide starts displaced by the offsets and moves back by their negation. For example,
        // xOffset 100 starts at translationX 100 and xBy(-100) ends at 0.
        if (transition is Transition.SlideTransition) {
            containerView.translationX = transition.xOffset
            containerView.translationY = transition.yOffset
        } else {
            // A fade starts fully transparent and the in phase brings alpha to 1.
            containerView.alpha = 0F
        }

        val animate = containerView
            .animate()
            .setStartDelay(transition.startDelay)
            .setDuration(transition.inDuration)
            .apply {
                if (transition is Transition.SlideTransition) {
                    xBy(-transition.xOffset)
                    yBy(-transition.yOffset)
                } else {
                    alpha(1F)
                }
            }

        // Once shown, wait for the transition's duration, animate back out and hide the view
        animate.withEndAction {
            // The hold time is applied as the start delay of the out phase. With startDelay 0,
            // inDuration 300, duration 2000 and outDuration 300, the view is on screen about 2.6
            // seconds.
            animate
                .setStartDelay(transition.duration)
                .setDuration(transition.outDuration)
                .apply {
                    if (transition is Transition.SlideTransition) {
                        // Moves by the offsets again, returning the view to where the in phase
                        // started.
                        xBy(transition.xOffset)
                        yBy(transition.yOffset)
                    } else {
                        alpha(0F)
                    }
                }
            // Replaces the first end action, so the chain does not restart and this runs once
            // after the out phase.
            animate.withEndAction {
                containerView.visibility = View.INVISIBLE
                pendingAnimator = null
            }
            animate.start()
        }

        animate.start()
        // Stored after starting so a later call can cancel this run.
        pendingAnimator = animate
    }

    /**
     * Timings are in milliseconds, as ViewPropertyAnimator expects. All default to zero, so a bare
     * instance animates instantly.
     */
    sealed class Transition(
        startDelay: Long,
        inDuration: Long,
        duration: Long,
        outDuration: Long
    ) {
        abstract val startDelay: Long
        abstract val inDuration: Long
        abstract val duration: Long
        abstract val outDuration: Long

        class SlideTransition(
            override val startDelay: Long = 0,
            override val inDuration: Long = 0,
            override val duration: Long = 0,
            override val outDuration: Long = 0,
            val xOffset: Float = 0.0f,
            val yOffset: Float = 0.0f
        ) : Transition(startDelay, inDuration, duration, outDuration) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SlideTransition) return false

                if (startDelay != other.startDelay) return false
                if (inDuration != other.inDuration) return false
                if (duration != other.duration) return false
                if (outDuration != other.outDuration) return false
                // Float compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Float hashCode.
                if (xOffset.compareTo(other.xOffset) != 0) return false
                if (yOffset.compareTo(other.yOffset) != 0) return false

                return true
            }

            override fun hashCode(): Int {
                // Folds each field into the result with multiplier 31, using the same fields that
                // equals compares.
                var result = startDelay.hashCode()
                result = 31 * result + inDuration.hashCode()
                result = 31 * result + duration.hashCode()
                result = 31 * result + outDuration.hashCode()
                result = 31 * result + xOffset.hashCode()
                result = 31 * result + yOffset.hashCode()
                return result
            }

            override fun toString(): String {
                return "${StringTable.decode("", 31)}$startDelay${StringTable.decode("", 483)}$inDuration${StringTable.decode("", 3)}$duration${StringTable.decode("", 1175)}$outDuration${StringTable.decode("", -31)}$xOffset${StringTable.decode("", 183)}$yOffset)"
            }
        }

        class FadeTransition(
            override val startDelay: Long = 0,
            override val inDuration: Long = 0,
            override val duration: Long = 0,
            override val outDuration: Long = 0
        ) : Transition(startDelay, inDuration, duration, outDuration) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // A fade equals only another fade with the same four timings, never a slide with
                // identical timings.
                if (other !is FadeTransition) return false

                if (startDelay != other.startDelay) return false
                if (inDuration != other.inDuration) return false
                if (duration != other.duration) return false
                if (outDuration != other.outDuration) return false

                return true
            }

            override fun hashCode(): Int {
                var result = startDelay.hashCode()
                result = 31 * result + inDuration.hashCode()
                result = 31 * result + duration.hashCode()
                result = 31 * result + outDuration.hashCode()
                return result
            }

            override fun toString(): String {
                return "${StringDecoder.decode(325, "")}$startDelay${StringDecoder.decode(1849, "")}$inDuration${StringDecoder.decode(137, "")}$duration${StringDecoder.decode(126, "")}$outDuration)"
            }
        }
    }
}
