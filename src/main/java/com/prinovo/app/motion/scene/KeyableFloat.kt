/*
 * A float that can be keyed and animated. interp blends linearly, so 10 and 20 at p = 0.25 give
 * 12.5, and a p outside 0..1 goes past the ends. copyWith keeps the type for the generic helpers.
 */
package com.prinovo.app.motion.scene

import com.prinovo.app.motion.scene.animators.Animator

data class KeyableFloat(
    override val keyed: Boolean,
    override val keyframes: List<Keyframe<Float>>,
    override val animators: List<Animator<Float>> = emptyList()
) : Keyable<Float> {

    override fun interp(v1: Float, v2: Float, p: Float): Float = v1 + (v2 - v1) * p

    override fun copyWith(keyframes: List<Keyframe<Float>>, keyed: Boolean, animators: List<Animator<Float>>): KeyableFloat =
        copy(keyed = keyed, keyframes = keyframes, animators = animators)

    companion object {
        val ZERO = keyable(0f)
        val ONE = keyable(1f)
    }
}
