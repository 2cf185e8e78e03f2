package com.prinovo.app.motion.scene

import app.timeline2.PreviewState

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

// Where layers are in the scene: element-local points go through pivot, scale, rotation and
// location (in that order), a child layer's transform sits inside its parent's, and a camera
// sees the scene through a perspective lens.

/** [p] from the layer's own space into its parent's: around the pivot, scaled, turned, moved. */
fun Transform.transformPoint(p: Vector2D): Vector2D {
    val sx = (p.x - pivot.x) * scale.x
    val sy = (p.y - pivot.y) * scale.y
    val rad = Math.toRadians(rotation.toDouble())
    val c = cos(rad).toFloat()
    val s = sin(rad).toFloat()
    return Vector2D(sx * c - sy * s + location.x, sx * s + sy * c + location.y)
}

/** [p] from the parent's space into the layer's own: the inverse of [transformPoint]. */
fun Transform.toLocal(p: Vector2D): Vector2D {
    val rad = Math.toRadians(-rotation.toDouble())
    val c = cos(rad).toFloat()
    val s = sin(rad).toFloat()
    val dx = p.x - location.x
    val dy = p.y - location.y
    return Vector2D((dx * c - dy * s) / scale.x + pivot.x, (dx * s + dy * c) / scale.y + pivot.y)
}

/** [child] placed inside this transform: moved to where this puts it, scales multiplied, turns added. */
fun Transform.compose(child: Transform): Transform {
    val p = transformPoint(Vector2D(child.location.x, child.location.y))
    return child.copy(
        location = Vector3D(p.x, p.y, location.z + child.location.z),
        scale = Vector2D(scale.x * child.scale.x, scale.y * child.scale.y),
        rotation = rotation + child.rotation,
        orientation = orientation * child.orientation,
    )
}

/** The layer's time (a fraction of its span) in scene milliseconds, rounded. */
fun SceneElement.sceneTimeFromLocalTime(time: Float): Int = sceneTime(time).roundToInt()

/** The parent layer's transform in scene space at this layer's fractional time [time]. */
fun SceneElement.getParentTransform(scene: Scene, time: Float): Transform {
    val parentId = parent ?: return Transform.IDENTITY
    val p = scene.elementById(parentId) ?: return Transform.IDENTITY
    if (p.id == id) return Transform.IDENTITY
    val pt = p.fractionalTime(sceneTime(time))
    return p.getParentTransform(scene, pt).compose(p.transform.valueAtTime(pt))
}

/**
 * The layer with its parents' transforms folded into its own, as constants for [time] (a
 * fraction of its span). A layer without a parent is returned as it is.
 */
fun applyLayerParenting(element: SceneElement, scene: Scene, time: Float): SceneElement {
    if (element.parent == null) return element
    val world = element.getParentTransform(scene, time).compose(element.transform.valueAtTime(time))
    return element.copy(transform = world.asKeyable(element.transform.lockAspectRatio))
}

/** A transform that holds these values at every time. */
fun Transform.asKeyable(lockAspectRatio: Boolean = true): KeyableTransform = KeyableTransform(
    location = keyable(location), scale = keyable(scale), rotation = keyable(rotation), skew = keyable(skew),
    pivot = keyable(pivot), opacity = keyable(opacity), orientation = keyable(orientation), lockAspectRatio = lockAspectRatio,
)

/** The top-most visible camera layer at scene time [time], or null. */
fun Scene.getActiveCameraAtTime(time: Int): SceneElement? =
    elements.lastOrNull { it.type == SceneElementType.Camera && !it.hidden && time >= it.startTime && time < it.endTime }

/** The top-most camera layer, whenever it shows, or null. */
fun Scene.getMainCameraId(): Long? = elements.lastOrNull { it.type == SceneElementType.Camera }?.id

fun Scene.hasCameraObject(): Boolean = elements.any { it.type == SceneElementType.Camera }

/** How wide a view of [fovDegrees] is at [distance]. */
fun calcCameraLargeDimension(fovDegrees: Float, distance: Float): Float =
    (2.0 * distance * tan(Math.toRadians(fovDegrees / 2.0))).toFloat()

/** The field of view, in degrees, that shows [size] at [distance]; the inverse of [calcCameraLargeDimension]. */
fun calcCameraFovForSize(distance: Float, size: Float): Float =
    Math.toDegrees(2.0 * atan(size / (2.0 * distance))).toFloat()

/** The scene-shaped area a camera with [fovDegrees] sees at [distance]; the larger side spans the view. */
fun Scene.calcCameraDimensions(fovDegrees: Float, distance: Float): Vector2D {
    val large = calcCameraLargeDimension(fovDegrees, distance)
    val longest = max(width, height).toFloat()
    return Vector2D(large * width / longest, large * height / longest)
}

/**
 * How [camera] shows a layer at depth [z] at scene time [time]: the camera's turn, and the
 * scale at which that depth appears (1 where the camera's view spans exactly the scene).
 */
fun getCameraTransform(camera: SceneElement, scene: Scene, time: Int, z: Float): Transform {
    val t = camera.fractionalTime(time)
    val at = camera.getParentTransform(scene, t).compose(camera.transform.valueAtTime(t))
    val fov = camera.cameraProperties.fov.valueAtTime(t)
    val distance = z - at.location.z
    if (distance <= 0f) return Transform(rotation = at.rotation, scale = Vector2D.ZERO)
    val seen = calcCameraLargeDimension(fov, distance)
    val factor = max(scene.width, scene.height) / seen
    return Transform(location = at.location, rotation = at.rotation, scale = Vector2D(factor, factor))
}

/**
 * The layer as it shows: parenting folded in and, in camera preview, placed as the active camera
 * sees it (turned against the camera, scaled for its depth, centred on the camera's position).
 */
fun applyCameraAndParenting(element: SceneElement, scene: Scene, time: Float, previewState: PreviewState): SceneElement {
    val parented = applyLayerParenting(element, scene, time)
    if (!previewState.cameraPreview || element.type == SceneElementType.Camera) return parented
    val sceneTime = element.sceneTimeFromLocalTime(time)
    val camera = scene.getActiveCameraAtTime(sceneTime) ?: return parented
    val at = parented.transform.valueAtTime(time)
    val cam = getCameraTransform(camera, scene, sceneTime, at.location.z)
    val rad = Math.toRadians(-cam.rotation.toDouble())
    val dx = at.location.x - cam.location.x
    val dy = at.location.y - cam.location.y
    val c = cos(rad).toFloat()
    val s = sin(rad).toFloat()
    val f = cam.scale.x
    val seen = at.copy(
        location = Vector3D((dx * c - dy * s) * f + scene.width / 2f, (dx * s + dy * c) * f + scene.height / 2f, at.location.z),
        scale = at.scale * f,
        rotation = at.rotation - cam.rotation,
    )
    return parented.copy(transform = seen.asKeyable(element.transform.lockAspectRatio))
}

/** The layer's own extent, in its local space, at [time]. */
private fun SceneElement.localBounds(time: Float): Rectangle {
    val knots = outline.contours.flatMap { c -> c.knots.map { it.p.valueAtTime(time) } }
    return when {
        knots.isNotEmpty() -> Rectangle.of(knots)
        type == SceneElementType.Text -> {
            val w = if (text.wrapWidth > 0f) text.wrapWidth else text.fontSize * text.text.length * 0.6f
            val lines = max(1, text.text.count { it == '\n' } + 1)
            Rectangle(-w / 2f, -text.fontSize * lines / 2f, w / 2f, text.fontSize * lines / 2f)
        }
        type == SceneElementType.Scene -> Rectangle(-nestedScene.width / 2f, -nestedScene.height / 2f, nestedScene.width / 2f, nestedScene.height / 2f)
        type == SceneElementType.Drawing && drawing.strokes.isNotEmpty() ->
            Rectangle.of(drawing.strokes.flatMap { s -> s.points.map { it.location } })
        else -> Rectangle.EMPTY
    }
}

/**
 * The layer's bounding box in scene space at [time] (a fraction of its span), parenting
 * included. [frame] and [fphs] name the frame being shown, for callers that sample by frame.
 */
fun SceneElement.boundsAtTime(scene: Scene, time: Float, frame: Int = 0, fphs: Int = scene.framesPerHundredSeconds): Rectangle {
    val world = getParentTransform(scene, time).compose(transform.valueAtTime(time))
    val local = localBounds(time)
    val corners = listOf(
        Vector2D(local.left, local.top), Vector2D(local.right, local.top),
        Vector2D(local.right, local.bottom), Vector2D(local.left, local.bottom),
    ).map { world.transformPoint(it) }
    return Rectangle.of(corners)
}

/** The layer's bounding box in scene space at its start. */
fun SceneElement.boundsInScene(scene: Scene): Rectangle = boundsAtTime(scene, 0f)

/** Each component moved away from zero to at least [minX] / [minY] in size, keeping its sign. */
fun coerceAtLeastAbs(v: Vector2D, minX: Float, minY: Float): Vector2D = Vector2D(
    if (abs(v.x) < minX) (if (v.x < 0f) -minX else minX) else v.x,
    if (abs(v.y) < minY) (if (v.y < 0f) -minY else minY) else v.y,
)

/** The rectangle scaled by [factor] about its centre. */
fun Rectangle.scaleAroundCenter(factor: Float): Rectangle {
    val c = center
    val hw = width * factor / 2f
    val hh = height * factor / 2f
    return Rectangle(c.x - hw, c.y - hh, c.x + hw, c.y + hh)
}

val Rectangle.size: Vector2D get() = Vector2D(width, height)

/**
 * Where the layer's span lies in the outermost scene: nested layers are shifted by each holder's
 * start, less the part of the nested scene the holder skips. A layer not in [scene] keeps its own.
 */
fun SceneElement.absoluteTimingInScene(scene: Scene): ElementTiming {
    fun find(s: Scene, offset: Int): ElementTiming? {
        for (e in s.elements) {
            if (e.id == id && e.type == type) return ElementTiming(e.startTime + offset, e.endTime + offset)
            if (e.type.hasNestedScene) find(e.nestedScene, offset + e.startTime - e.inTime)?.let { return it }
        }
        return null
    }
    return find(scene, 0) ?: ElementTiming(startTime, endTime)
}

/** The layer taken out of its parent at [time] (a fraction of its span), keeping its place in the scene. */
fun SceneElement.updateParent(scene: Scene, parent: Nothing?, time: Float): SceneElement =
    applyLayerParenting(this, scene, time).copy(parent = parent)
