package preview

import app.timeline2.PreviewState
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.applyLayerParenting
import com.prinovo.app.motion.scene.getActiveCameraAtTime
import com.prinovo.app.motion.scene.getCameraTransform
import com.prinovo.app.motion.scene.valueAtTime
import kotlin.math.cos
import kotlin.math.sin

/** Whether the preview shows the scene through its active camera. */
fun PreviewState.usesActiveCamera(): Boolean = cameraPreview

object UserPreviewMode {
    @JvmStatic
    fun defaultMode(): PreviewState = PreviewState.DEFAULT
}

object PreviewModes {
    /**
     * A drag on the preview ([motion], in scene units as shown) as a move of [element] in the
     * scene: in camera preview the camera's turn and zoom are taken back out; otherwise, and for an
     * export (which shows no preview), it is kept.
     */
    @JvmStatic
    fun applyElementTransform(motion: Vector2D, scene: Scene, element: SceneElement, time: Int, mode: PreviewState, isExport: Boolean): Vector2D {
        if (isExport || !mode.usesActiveCamera()) return motion
        val camera = scene.getActiveCameraAtTime(time) ?: return motion
        val t = element.fractionalTime(time)
        val z = applyLayerParenting(element, scene, t).transform.location.valueAtTime(t).z
        val cam = getCameraTransform(camera, scene, time, z)
        val f = 1f / cam.scale.x
        val rad = Math.toRadians(cam.rotation.toDouble())
        val c = cos(rad).toFloat()
        val s = sin(rad).toFloat()
        return Vector2D((motion.x * c - motion.y * s) * f, (motion.x * s + motion.y * c) * f)
    }
}
