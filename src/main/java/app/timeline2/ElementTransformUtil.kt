package app.timeline2

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Transform
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.getActiveCameraAtTime
import com.prinovo.app.motion.scene.getCameraTransform
import com.prinovo.app.motion.scene.getParentTransform
import com.prinovo.app.motion.scene.valueAtTime
import kotlin.math.cos
import kotlin.math.sin

/**
 * Rotates this vector by the active camera's rotation minus the parent's and (optionally) the
 * element's own rotation, then scales it by the camera's scale and (optionally) the element's
 * mean scale.
 * @param scene Current scene holding element
 * @param el Element to get transform from
 * @param time Time to sample at
 * @param userPreviewMode UI settings
 * @param applyLocalTransform Whether to apply the local transform
 */
fun Vector2D.applyElementTransform(
    scene: Scene,
    el: SceneElement,
    time: Int,
    userPreviewMode: PreviewState,
    applyLocalTransform: Boolean
): Vector2D {
    val cameraPreview = userPreviewMode.cameraPreview
    val activeCamera = if (cameraPreview) { getActiveCameraAtTime(scene, time) } else { null }
    val activeCameraId = activeCamera?.id ?: 0L
    val baseTime = fractionalTime(el, time)
    val z = if ((el.id == activeCameraId) && (cameraPreview)) { 0f } else { valueAtTime(el.transform.location, baseTime).z }
    val cameraTransform = activeCamera?.let { getCameraTransform(it, scene, time, z) } ?: Transform.IDENTITY
    val parentTransform = if (el.parent != null) { getParentTransform(el, scene, baseTime)} else { Transform.IDENTITY }
    val rotation = if (applyLocalTransform) {valueAtTime(el.transform.rotation, baseTime)} else {0f}
    val localScaleFactor = if (applyLocalTransform) {
        val scale = valueAtTime(el.transform.scale, baseTime)
        val scaleX = scale.x
        val scaleY = scale.y
        (scaleX + scaleY) / 2.0f
    } else {
        1f
    }
    // degrees to radians
    val rad = (cameraTransform.rotation - parentTransform.rotation - rotation) * 0.01745329252
    val rotatedX = cos(rad).toFloat() * x - sin(rad).toFloat() * y
    val rotatedY = sin(rad).toFloat() * x + cos(rad).toFloat() * y
    val rotatedPoint = Vector2D(x = rotatedX, y = rotatedY)
    val cameraScale = cameraTransform.scale
    val scaledPoint = Vector2D(rotatedPoint.x * cameraScale.x, rotatedPoint.y * cameraScale.y)
    return Vector2D(scaledPoint.x * localScaleFactor, scaledPoint.y * localScaleFactor)
}
