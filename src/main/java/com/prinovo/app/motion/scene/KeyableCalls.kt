@file:JvmName("KeyableCalls")

package com.prinovo.app.motion.scene

// The same operations as in Keyable.kt, in the forms some callers use: the keyable as an
// argument rather than a receiver, or the value as a receiver.

fun <T> valueAtTime(keyable: Keyable<T>, time: Float): T = keyable.valueAtTime(time)

fun <T> getKeyframesIfKeyed(keyable: Keyable<T>): List<Keyframe<T>> = keyable.keyframesIfKeyed

fun <T, K : Keyable<T>> copyWithComputedValueForTime(keyable: K, scene: Scene, element: SceneElement, timeSeconds: Float, compute: (T) -> T): K =
    keyable.copyWithComputedValueForTime(scene, element, timeSeconds, compute)

fun <K : Keyable<Float>> copyAdjustingFloatValue(keyable: K, adjust: (Float) -> Float): K = keyable.copyAdjustingFloatValue(adjust)

fun Float.keyable(): KeyableFloat = keyable(this)
fun Vector2D.keyable(): KeyableVector2D = keyable(this)
fun Vector3D.keyable(): KeyableVector3D = keyable(this)
fun SolidColor.keyable(): KeyableSolidColor = keyable(this)
fun Quaternion.keyable(): KeyableQuaternion = keyable(this)
fun CubicBSpline.keyable(): KeyableCubicBSpline = keyable(this)

fun Scene.getRecursiveElements(): List<SceneElement> = recursiveElements

fun copyWithComputedOptionalValueForTime(keyable: OptionalKeyableVector2D, scene: Scene, element: SceneElement, time: Float, compute: (Vector2D?) -> Vector2D?): OptionalKeyableVector2D =
    keyable.copyWithComputedOptionalValueForTime(scene, element, time, compute)

fun updateCache(info: MediaUriInfo) = info.updateCache()
