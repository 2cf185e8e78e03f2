package com.prinovo.app.motion.scene.animators

/**
 * A procedural change laid over a keyed value, such as a wiggle or a spin.
 */
interface Animator<T> {
    /** [value] as changed by this animator at [time], a fraction of the element's duration. */
    fun apply(value: T, time: Float): T
}
