/*
 * A keyable Double whose values between keyframes come from straight-line interpolation. copyWith
 * rebuilds it through the data-class copy.
 */
package com.prinovo.app.motion.scene

import com.prinovo.app.motion.scene.animators.Animator

data class KeyableDouble(
        override val keyed: Boolean,
        override val keyframes: List<Keyframe<Double>>,
        override val animators: List<Animator<Double>>) : Keyable<Double> {
    /**
     * For example, p=0.25 between 2.0 and 6.0 gives 3.0.
     */
    override fun interp(v1: Double, v2: Double, p: Float) = v1 + p * (v2 - v1)

    override fun copyWith(keyframes: List<Keyframe<Double>>, keyed: Boolean, animators: List<Animator<Double>>): KeyableDouble =
            copy(keyed = keyed, keyframes = keyframes, animators = animators)
}
