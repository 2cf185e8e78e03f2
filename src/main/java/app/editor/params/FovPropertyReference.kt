package app.editor.params

import com.prinovo.app.motion.scene.CameraProperties

/**
 * A reference to the [CameraProperties.fov] property.
 */
object FovPropertyReference {
    val instance = CameraProperties::fov
}
