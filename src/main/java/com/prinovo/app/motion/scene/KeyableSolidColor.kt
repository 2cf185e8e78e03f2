/*
 * Gives SolidColor a keyed form that holds keyframes and animators, and blends two colours
 * linearly.
 */
package com.prinovo.app.motion.scene

import com.prinovo.app.motion.scene.animators.Animator

/**
 * Keyed value for a [SolidColor].
 */
data class KeyableSolidColor(
    override val keyed: Boolean,
    override val keyframes: List<Keyframe<SolidColor>>,
    override val animators: List<Animator<SolidColor>>
) : Keyable<SolidColor> {

    /**
     * With p = 0 this returns v1 and with p = 1 it returns v2, while p = 0.5 gives the halfway
     * colour through SolidColor's own plus, minus and times operators.
     */
    override fun interp(v1: SolidColor, v2: SolidColor, p: Float): SolidColor = v1 + (v2 - v1) * p

    override fun copyWith(keyframes: List<Keyframe<SolidColor>>, keyed: Boolean, animators: List<Animator<SolidColor>>): KeyableSolidColor
        = copy(keyed = keyed, keyframes = keyframes, animators = animators)

    companion object {
        val WHITE = keyable(SolidColor.WHITE)
        val BLACK = keyable(SolidColor.BLACK)
        val GRAY = keyable(SolidColor.GRAY)
    }
}
