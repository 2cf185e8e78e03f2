package placement

import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.keyable

/** The transform that places [element] at the centre of [scene], keeping its scale and rotation. */
fun fitElementTransform(scene: Scene, element: SceneElement): KeyableTransform =
    element.transform.copy(location = keyable(Vector3D(scene.width / 2f, scene.height / 2f, 0f)))
