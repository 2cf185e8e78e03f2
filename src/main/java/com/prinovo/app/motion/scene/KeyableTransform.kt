package com.prinovo.app.motion.scene

/**
 * An element's placement at one time: position (z towards the viewer is negative), scale,
 * rotation in degrees about z, skew, the pivot these turn about, opacity, and a 3D orientation.
 */
data class Transform(
    val location: Vector3D = Vector3D.ZERO,
    val scale: Vector2D = Vector2D.ONE,
    val rotation: Float = 0f,
    val skew: Vector2D = Vector2D.ZERO,
    val pivot: Vector2D = Vector2D.ZERO,
    val opacity: Float = 1f,
    val orientation: Quaternion = Quaternion.IDENTITY,
) {
    companion object {
        val IDENTITY = Transform()
    }
}

/**
 * The keyed placement of an element; [valueAtTime] gives the [Transform] at a time.
 */
data class KeyableTransform(
    val location: Keyable<Vector3D> = KeyableVector3D.ZERO,
    val scale: Keyable<Vector2D> = KeyableVector2D.ONE,
    val rotation: Keyable<Float> = KeyableFloat.ZERO,
    val skew: Keyable<Vector2D> = KeyableVector2D.ZERO,
    val pivot: Keyable<Vector2D> = KeyableVector2D.ZERO,
    val opacity: Keyable<Float> = KeyableFloat.ONE,
    val orientation: Keyable<Quaternion> = KeyableQuaternion.IDENTITY,
    val lockAspectRatio: Boolean = true,
) {
    fun valueAtTime(time: Float): Transform = Transform(
        location = location.valueAtTime(time),
        scale = scale.valueAtTime(time),
        rotation = rotation.valueAtTime(time),
        skew = skew.valueAtTime(time),
        pivot = pivot.valueAtTime(time),
        opacity = opacity.valueAtTime(time),
        orientation = orientation.valueAtTime(time),
    )

    /** Every location keyframe moved by [offset] in the plane. */
    fun translatedBy(offset: Vector2D): KeyableTransform =
        copy(location = location.copyWith(location.keyframes.map { it.copy(value = it.value + Vector3D(offset)) }, location.keyed, location.animators))

    fun translatedBy(dx: Float, dy: Float): KeyableTransform = translatedBy(Vector2D(dx, dy))

    /** Every scale keyframe multiplied by [factor]. */
    fun scaledBy(factor: Vector2D): KeyableTransform =
        copy(scale = scale.copyWith(scale.keyframes.map { it.copy(value = it.value * factor) }, scale.keyed, scale.animators))

    fun scaledBy(fx: Float, fy: Float): KeyableTransform = scaledBy(Vector2D(fx, fy))

    /** Every rotation keyframe turned further by [degrees]. */
    fun rotatedBy(degrees: Number): KeyableTransform =
        copy(rotation = rotation.copyWith(rotation.keyframes.map { it.copy(value = it.value + degrees.toFloat()) }, rotation.keyed, rotation.animators))

    /** Every location keyframe's x and y multiplied by [factor], as when the scene is resized. */
    fun locationScaledBy(factor: Vector2D): KeyableTransform =
        copy(location = location.copyWith(location.keyframes.map { it.copy(value = Vector3D(it.value.x * factor.x, it.value.y * factor.y, it.value.z)) }, location.keyed, location.animators))

    companion object {
        val IDENTITY = KeyableTransform()
    }
}

/** Every location keyframe's x multiplied by [fx] and y by [fy]. */
fun KeyableTransform.locationScaledBy(fx: Float, fy: Float): KeyableTransform = locationScaledBy(Vector2D(fx, fy))
