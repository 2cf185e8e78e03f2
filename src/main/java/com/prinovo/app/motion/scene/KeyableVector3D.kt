/*
 * Holds a 3D vector property as keyframes, a keyed flag and animators, blends two vectors
 * component by component, and rebuilds itself with new lists.
 */
package com.prinovo.app.motion.scene

import com.prinovo.app.motion.scene.animators.Animator

data class KeyableVector3D(
    override val keyed: Boolean,
    override val keyframes: List<Keyframe<Vector3D>>,
    override val animators: List<Animator<Vector3D>>
) : Keyable<Vector3D> {

    companion object {
        val ZERO = keyable(Vector3D.ZERO)
        val ONE = keyable(Vector3D.ONE)
        val UNIT = keyable(Vector3D.UNIT)
    }

    // Linear interpolation: v1 + (v2 - v1) * p
    override fun interp(v1: Vector3D, v2: Vector3D, p: Float): Vector3D {
        // For v1=(0,0,0), v2=(2,4,6), p=0.5 the result is (1,2,3); p is not clamped, so values
        // outside 0..1 extrapolate.
        val d = Vector3D(v2.x - v1.x, v2.y - v1.y, v2.z - v1.z)
        val scaled = Vector3D(d.x * p, d.y * p, d.z * p)
        return Vector3D(v1.x + scaled.x, v1.y + scaled.y, v1.z + scaled.z)
    }

    /**
     * The arguments are passed to copy positionally in constructor order, with keyed first, which
     * differs from this method's parameter order.
     */
    override fun copyWith(
        keyframes: List<Keyframe<Vector3D>>,
        keyed: Boolean,
        animators: List<Animator<Vector3D>>
    ) = copy(keyed, keyframes, animators)

}
