/*
 * Each function here forwards unchanged to an extension or member function of the scene package,
 * and @file:JvmName makes them static methods of a class named KeyableCalls. None adds logic of
 * its own. Results, the error on a keyable with no keyframes, and keyframe tolerances are all
 * those of the functions they call.
 */
@file:JvmName("KeyableCalls")

package com.prinovo.app.motion.scene

// The same operations as in Keyable.kt, in the forms some callers use: the keyable as an
// argument rather than a receiver, or the value as a receiver.

fun <T> valueAtTime(keyable: Keyable<T>, time: Float): T = keyable.valueAtTime(time)

fun <T> getKeyframesIfKeyed(keyable: Keyable<T>): List<Keyframe<T>> = keyable.keyframesIfKeyed

/**
 * Reads the value with animators applied and writes the computed result back at the same time. It
 * replaces a keyframe within half a frame of that time, or adds one; an unkeyed value just becomes
 * the new constant.
 */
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

/**
 * NONE stays NONE unless compute returns a vector for it, and a null result turns a keyed handle
 * into NONE.
 */
fun copyWithComputedOptionalValueForTime(keyable: OptionalKeyableVector2D, scene: Scene, element: SceneElement, time: Float, compute: (Vector2D?) -> Vector2D?): OptionalKeyableVector2D =
    keyable.copyWithComputedOptionalValueForTime(scene, element, time, compute)

fun updateCache(info: MediaUriInfo) = info.updateCache()

fun SceneElement.applyCameraAndParenting(scene: Scene, time: Float, previewState: app.timeline2.PreviewState): SceneElement =
    applyCameraAndParenting(this, scene, time, previewState)

fun getActiveCameraAtTime(scene: Scene, time: Int): SceneElement? = scene.getActiveCameraAtTime(time)

fun getMainCameraId(scene: Scene): Long? = scene.getMainCameraId()

fun boundsInScene(element: SceneElement, scene: Scene): Rectangle = element.boundsInScene(scene)

/**
 * frame defaults to 0 and fphs to the scene's own rate; both pass straight on to the element's
 * boundsAtTime.
 */
fun boundsAtTime(element: SceneElement, scene: Scene, time: Float, frame: Int = 0, fphs: Int = scene.framesPerHundredSeconds): Rectangle =
    element.boundsAtTime(scene, time, frame, fphs)

fun sceneTimeFromLocalTime(element: SceneElement, time: Float): Int = element.sceneTimeFromLocalTime(time)

fun getParentTransform(element: SceneElement, scene: Scene, time: Float): Transform = element.getParentTransform(scene, time)

fun transformPoint(transform: Transform, p: Vector2D): Vector2D = transform.transformPoint(p)

fun scaleAroundCenter(rect: Rectangle, factor: Float): Rectangle = rect.scaleAroundCenter(factor)


fun getLength(v: Vector2D): Float = v.length

/**
 * Renamed because this extension and getLength(v) above would both compile to a static
 * getLength(Vector2D) on the file class and clash.
 */
@JvmName("lengthOfVector")
fun Vector2D.getLength(): Float = length

fun Scene.getSha1(): String = sha1

fun externalMediaSequence(scene: Scene): Sequence<android.net.Uri> = scene.externalMediaSequence()

fun visualEffectAtPosition(element: SceneElement, position: Int) = element.visualEffectAtPosition(position)

fun getKeyableProperties(element: SceneElement): List<Keyable<*>> = element.getKeyableProperties()

fun <T, K : Keyable<T>> copyWithValueForTime(keyable: K, scene: Scene, element: SceneElement, time: Float, value: T): K =
    keyable.copyWithValueForTime(scene, element, time, value)

fun makeSwatch(color: SolidColor, width: Int, height: Int = width, borderWidth: Number = 0f, cornerRadius: Float = 0f, padding: Int = 0, borderColor: Int = 0) =
    color.makeSwatch(width, height, borderWidth, cornerRadius, padding, borderColor)

/**
 * Renamed for the same reason: on the JVM, this and getKeyframesIfKeyed(keyable) would both be
 * static methods taking one Keyable.
 */
@JvmName("keyframesIfKeyedOf")
fun <T> Keyable<T>.getKeyframesIfKeyed(): List<Keyframe<T>> = keyframesIfKeyed
