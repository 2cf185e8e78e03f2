/*
 * Keyable value types for 2D vectors, quaternions and 4D vectors, plus two marker interfaces whose
 * NONE objects stand for an absent curve handle. Each data class supplies interp, which blends two
 * neighbouring keyframe values at progress p, and copyWith, which rebuilds the concrete type
 * through the data-class copy so that shared keyframe code gets back the same class.
 * KeyableVector2D is also an OptionalKeyableVector2D, so it can fill a handle slot.
 */
package com.prinovo.app.motion.scene

import com.prinovo.app.motion.scene.animators.Animator

/** A curve handle that may be absent: [NONE] or a [Vector2D]. */
interface OptionalVector2D {
    object NONE : OptionalVector2D {
        override fun toString() = "NONE"
    }
}

/** A keyable curve handle that may be absent: [NONE] or a [KeyableVector2D]. */
interface OptionalKeyableVector2D {
    object NONE : OptionalKeyableVector2D {
        override fun toString() = "NONE"
    }
}

data class KeyableVector2D(
    override val keyed: Boolean,
    override val keyframes: List<Keyframe<Vector2D>>,
    override val animators: List<Animator<Vector2D>> = emptyList()
) : Keyable<Vector2D>, OptionalKeyableVector2D {

    /**
     * Linear blend: v1 = (0, 0), v2 = (10, 4), p = 0.5 gives (5, 2); p outside 0..1 extrapolates
     * along the same line.
     */
    override fun interp(v1: Vector2D, v2: Vector2D, p: Float): Vector2D = v1 + (v2 - v1) * p

    override fun copyWith(keyframes: List<Keyframe<Vector2D>>, keyed: Boolean, animators: List<Animator<Vector2D>>): KeyableVector2D =
        copy(keyed = keyed, keyframes = keyframes, animators = animators)

    companion object {
        val ZERO = keyable(Vector2D.ZERO)
        val ONE = keyable(Vector2D.ONE)
    }
}

data class KeyableQuaternion(
    override val keyed: Boolean,
    override val keyframes: List<Keyframe<Quaternion>>,
    override val animators: List<Animator<Quaternion>> = emptyList()
) : Keyable<Quaternion> {

    /**
     * Slerp flips the target when the dot product is negative, so rotations take the shorter arc.
     */
    override fun interp(v1: Quaternion, v2: Quaternion, p: Float): Quaternion = v1.slerp(v2, p)

    override fun copyWith(keyframes: List<Keyframe<Quaternion>>, keyed: Boolean, animators: List<Animator<Quaternion>>): KeyableQuaternion =
        copy(keyed = keyed, keyframes = keyframes, animators = animators)

    companion object {
        val IDENTITY = keyable(Quaternion.IDENTITY)
    }
}

data class KeyableVector4D(
    override val keyed: Boolean,
    override val keyframes: List<Keyframe<Vector4D>>,
    override val animators: List<Animator<Vector4D>> = emptyList()
) : Keyable<Vector4D> {

    /**
     * Each component is blended on its own, the same linear rule as the 2D case.
     */
    override fun interp(v1: Vector4D, v2: Vector4D, p: Float): Vector4D =
        Vector4D(v1.x + (v2.x - v1.x) * p, v1.y + (v2.y - v1.y) * p, v1.z + (v2.z - v1.z) * p, v1.w + (v2.w - v1.w) * p)

    override fun copyWith(keyframes: List<Keyframe<Vector4D>>, keyed: Boolean, animators: List<Animator<Vector4D>>): KeyableVector4D =
        copy(keyed = keyed, keyframes = keyframes, animators = animators)

    companion object {
        // Built directly rather than through keyable(): not keyed, with a single keyframe at time
        // 0.
        val ZERO = KeyableVector4D(false, listOf(Keyframe(0f, Vector4D(0f, 0f, 0f, 0f))))
    }
}
