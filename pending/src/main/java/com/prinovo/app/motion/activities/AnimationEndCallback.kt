/*
 * Restarts the stored drawable when an animation ends, by posting a DrawableRunnable to the spacer
 * view that calls startAnimation on that drawable.
 */
package com.prinovo.app.motion.activities

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable

class AnimationEndCallback(private val activity: EditActivity, private val drawable: android.graphics.drawable.Drawable) : Animatable2.AnimationCallback() {
        override fun onAnimationEnd(drawable: android.graphics.drawable.Drawable?) {
            super.onAnimationEnd(drawable)
            // Uses the drawable from the constructor, not the callback's possibly null argument,
            // so the restart always targets the stored drawable.
            activity.b.scrubberPanel.spacer.post(DrawableRunnable(this.drawable))
        }

        companion object {
            @JvmStatic
            fun startAnimation(drawable: android.graphics.drawable.Drawable) {
                startAnimatedVector(drawable)
            }

            /**
             * The cast throws ClassCastException for any drawable that is not an
             * AnimatedVectorDrawable.
             */
            private fun startAnimatedVector(drawable: android.graphics.drawable.Drawable) {
                (drawable as AnimatedVectorDrawable).start()
            }
        }
    }
