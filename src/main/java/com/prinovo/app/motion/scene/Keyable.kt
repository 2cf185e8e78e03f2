package com.prinovo.app.motion.scene

import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.easing.LinearEasing
import com.prinovo.app.motion.scene.animators.Animator
import kotlin.math.abs

/**
 * A value that may change over the life of an element.
 *
 * Keyframe times are fractions of the element's duration: 0 is its start time, 1 its end time.
 * An unkeyed value holds one keyframe at time 0 with the constant value. A keyed value moves
 * between its keyframes, sorted by time: between two keyframes the later keyframe's easing shapes
 * the blend, and before the first or after the last the nearest keyframe's value holds.
 * Animators then adjust the value for the time, in list order.
 */
interface Keyable<T> {
    val keyed: Boolean
    val keyframes: List<Keyframe<T>>
    val animators: List<Animator<T>>

    /** Blend of [v1] and [v2]: p = 0 gives v1, p = 1 gives v2. */
    fun interp(v1: T, v2: T, p: Float): T

    fun copyWith(keyframes: List<Keyframe<T>>, keyed: Boolean = this.keyed, animators: List<Animator<T>> = this.animators): Keyable<T>
}

data class Keyframe<T>(val time: Float, val value: T, val easing: Easing = LinearEasing)

/** Keyframe times closer than this are taken as the same time when no frame length is known. */
private const val TIME_EPSILON = 0.0001f

@Suppress("UNCHECKED_CAST")
private fun <T, K : Keyable<T>> K.with(keyframes: List<Keyframe<T>>, keyed: Boolean = this.keyed, animators: List<Animator<T>> = this.animators): K =
    copyWith(keyframes, keyed, animators) as K

/** The value from keyframes alone, before animators. */
fun <T> Keyable<T>.keyframeValueAtTime(time: Float): T {
    val kfs = keyframes
    if (kfs.isEmpty()) throw IllegalStateException("Keyable has no keyframes")
    if (!keyed || kfs.size == 1) return kfs[0].value
    if (time <= kfs[0].time) return kfs[0].value
    val last = kfs[kfs.size - 1]
    if (time >= last.time) return last.value
    val after = kfs.indexOfFirst { it.time > time }
    val k1 = kfs[after - 1]
    val k2 = kfs[after]
    val span = k2.time - k1.time
    if (span <= 0f) return k2.value
    val p = (time - k1.time) / span
    return interp(k1.value, k2.value, k2.easing.apply(p))
}

/** The value at [time] (a fraction of the element's duration). */
fun <T> Keyable<T>.valueAtTime(time: Float): T =
    animators.fold(keyframeValueAtTime(time)) { v, a -> a.apply(v, time) }


/** Null for [OptionalKeyableVector2D.NONE], else the vector at [time]. */
fun OptionalKeyableVector2D.optionalValueAtTime(time: Float): Vector2D? = when (this) {
    is KeyableVector2D -> valueAtTime(time)
    else -> null
}

/** The last keyframe at or before [time], or null. */
fun <T> Keyable<T>.closestBeforeTime(time: Float): Keyframe<T>? = keyframes.lastOrNull { it.time <= time }

/** The first keyframe at or after [time], or null. */
fun <T> Keyable<T>.closestAfterTime(time: Float): Keyframe<T>? = keyframes.firstOrNull { it.time >= time }

/** The keyframes on either side of [time]. */
fun <T> Keyable<T>.closestSurroundingTime(time: Float): Pair<Keyframe<T>?, Keyframe<T>?> =
    keyframes.lastOrNull { it.time < time } to keyframes.firstOrNull { it.time > time }

/** Keyframes of a keyed value, none for a constant. */
val <T> Keyable<T>.keyframesIfKeyed: List<Keyframe<T>> get() = if (keyed) keyframes else emptyList()


/** Half a frame of [scene] as a fraction of [element]'s duration. */
fun keyframeTolerance(scene: Scene, element: SceneElement): Float {
    val duration = (element.endTime - element.startTime).coerceAtLeast(1)
    val frameMs = 100000f / scene.framesPerHundredSeconds.coerceAtLeast(1)
    return frameMs / 2f / duration
}

/**
 * A constant takes [value]; a keyed value gets [value] at [time], replacing the keyframe within
 * [tolerance] of it (keeping its easing) or adding one.
 */
fun <T, K : Keyable<T>> K.copyWithValueForTime(time: Float, value: T, tolerance: Float = TIME_EPSILON): K {
    if (!keyed) return with(listOf(Keyframe(0f, value)))
    val idx = keyframes.indexOfFirst { abs(it.time - time) <= tolerance }
    return if (idx >= 0) {
        with(keyframes.toMutableList().also { it[idx] = it[idx].copy(value = value) })
    } else {
        with((keyframes + Keyframe(time, value)).sortedBy { it.time })
    }
}

/** As [copyWithValueForTime], with keyframes within half a frame of [time] taken as at [time]. */
fun <T, K : Keyable<T>> K.copyWithValueForTime(scene: Scene, element: SceneElement, time: Float, value: T): K =
    copyWithValueForTime(time, value, keyframeTolerance(scene, element))

/** As [copyWithValueForTime], for the scene time [time] within [element]. */
fun <T, K : Keyable<T>> K.copyWithValueForTime(element: SceneElement, time: Int, value: T): K =
    copyWithValueForTime(element.fractionalTime(time), value)

/** Sets the value at [timeSeconds] to [compute] of the value there. */
fun <T, K : Keyable<T>> K.copyWithComputedValueForTime(scene: Scene, element: SceneElement, timeSeconds: Float, compute: (T) -> T): K =
    copyWithValueForTime(scene, element, timeSeconds, compute(valueAtTime(timeSeconds)))


/** For an optional handle: NONE stays NONE unless [compute] gives a vector for it. */
fun OptionalKeyableVector2D.copyWithComputedOptionalValueForTime(scene: Scene, element: SceneElement, time: Float, compute: (Vector2D?) -> Vector2D?): OptionalKeyableVector2D =
    when (this) {
        is KeyableVector2D -> compute(valueAtTime(time))?.let { copyWithValueForTime(scene, element, time, it) } ?: OptionalKeyableVector2D.NONE
        else -> compute(null)?.let { keyable(it) } ?: OptionalKeyableVector2D.NONE
    }

/** Keys the value at [time] with the value it has there; a constant becomes keyed. */
fun <T, K : Keyable<T>> K.copyAddingNewKeyframe(scene: Scene, element: SceneElement, time: Float): K {
    val v = keyframeValueAtTime(time)
    if (!keyed) return with(listOf(Keyframe(time, v)), keyed = true)
    return copyWithValueForTime(scene, element, time, v)
}

/** Drops the keyframe at [time]; with none left the value becomes a constant of what it was there. */
fun <T, K : Keyable<T>> K.copyRemovingKeyframe(scene: Scene, element: SceneElement, time: Float): K {
    if (!keyed) return this
    val tol = keyframeTolerance(scene, element)
    val left = keyframes.filterNot { abs(it.time - time) <= tol }
    if (left.size == keyframes.size) return this
    return if (left.isEmpty()) with(listOf(Keyframe(0f, keyframeValueAtTime(time))), keyed = false) else with(left)
}

/** Keeps only the keyframe at [time]. */
fun <T, K : Keyable<T>> K.copyWithOnlyKeyframe(scene: Scene, element: SceneElement, time: Float): K {
    if (!keyed) return this
    val tol = keyframeTolerance(scene, element)
    val only = keyframes.filter { abs(it.time - time) <= tol }
    return if (only.isEmpty()) this else with(only)
}

fun <T, K : Keyable<T>> K.copyWithEasingToAllKeyframe(easing: Easing): K =
    with(keyframes.map { it.copy(easing = easing) })

/** Moves every keyframe to [adjust] of its time, keeping them sorted. */
fun <T, K : Keyable<T>> K.copyAdjustingKeyframeTiming(adjust: (Float) -> Float): K =
    if (!keyed) this else with(keyframes.map { it.copy(time = adjust(it.time)) }.sortedBy { it.time })

fun <T, K : Keyable<T>> K.copyAdjustingTime(adjust: (Float) -> Float): K = copyAdjustingKeyframeTiming(adjust)

/** Every keyframe value of a float keyable changed by [adjust]. */
fun <K : Keyable<Float>> K.copyAdjustingFloatValue(adjust: (Float) -> Float): K =
    with(keyframes.map { it.copy(value = adjust(it.value)) })


/** Every value multiplied by [factor]. */
fun <K : Keyable<Float>> K.scaleBy(factor: Float): K = copyAdjustingFloatValue { it * factor }

fun <T, K : Keyable<T>> K.copyAddingAnimator(animator: Animator<T>): K = with(keyframes, animators = animators + animator)

fun keyable(value: Float): KeyableFloat = KeyableFloat(false, listOf(Keyframe(0f, value)), emptyList())
fun keyable(value: Double): KeyableDouble = KeyableDouble(false, listOf(Keyframe(0f, value)), emptyList())
fun keyable(value: Vector2D): KeyableVector2D = KeyableVector2D(false, listOf(Keyframe(0f, value)), emptyList())
fun keyable(value: Vector3D): KeyableVector3D = KeyableVector3D(false, listOf(Keyframe(0f, value)), emptyList())
fun keyable(value: SolidColor): KeyableSolidColor = KeyableSolidColor(false, listOf(Keyframe(0f, value)), emptyList())
fun keyable(value: Vector4D): KeyableVector4D = KeyableVector4D(false, listOf(Keyframe(0f, value)), emptyList())
fun keyable(value: Quaternion): KeyableQuaternion = KeyableQuaternion(false, listOf(Keyframe(0f, value)), emptyList())
fun keyable(value: OptionalVector2D): OptionalKeyableVector2D = when (value) {
    is Vector2D -> keyable(value)
    else -> OptionalKeyableVector2D.NONE
}
fun keyable(value: CBKnot): KeyableCBKnot = KeyableCBKnot(keyable(value.p), keyable(value.curveIn), keyable(value.curveOut))
fun keyable(value: CubicBSpline): KeyableCubicBSpline = KeyableCubicBSpline(
    value.knots.map { k -> keyable(k) },
    value.closed, value.exclude
)

