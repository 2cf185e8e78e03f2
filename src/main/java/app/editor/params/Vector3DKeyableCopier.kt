/*
 * Modify function for HueDiscUpdater's vector lens. It stores the given Vector3D on the keyable at
 * the element's fractional time, which is read from the settings fragment at call time.
 */
package app.editor.params

import app.editor.params.ParameterEditorFragment as LiveShapeSettings
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers

class Vector3DKeyableCopier(
    private val scene: Scene,
    private val element: SceneElement,
    private val settings: LiveShapeSettings,
    private val value: Vector3D
) : (Keyable<Vector3D>) -> Keyable<Vector3D> {
    override fun invoke(keyable: Keyable<Vector3D>): Keyable<Vector3D> {
        // This stays typed, because only Vector3D values reach this copier.
        return keyable.copyWithValueForTime(scene, element, SceneHelpers.getElementFractionalTime(settings), this.value)
    }
}
