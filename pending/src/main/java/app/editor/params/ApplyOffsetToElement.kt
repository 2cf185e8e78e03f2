/*
 * Builds the update that writes a new offset vector into a scene element's border decoration. It
 * composes a lens from SceneElement, through the adapter's border lens, down to the offset keyable
 * via OffsetProperty. Lens.modify then replaces that keyable with the result of
 * CopyKeyableWithValue.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import app.lens.Lens
import app.lens.PropertyPath

internal class ApplyOffsetToElement(
    private val parameterAdapter: BorderAndShadowFragment.ParameterAdapter,
    private val fragment: BorderAndShadowFragment,
    private val vector: Vector2D
) : Function2<Scene, SceneElement, SceneElement> {

    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // OffsetProperty.returnType supplies the type at the end of the path, and the unchecked
        // cast fixes it as Keyable<Vector2D>. The result of modify is cast back to SceneElement
        // for the caller.
        return (PropertyPath(
            SceneElement::class,
            OffsetProperty.returnType,
            parameterAdapter.getBorderLens(),
            OffsetProperty
        ) as Lens<SceneElement, Keyable<Vector2D>>).modify(
            element,
            CopyKeyableWithValue(scene, element, fragment, vector)
        ) as SceneElement
    }

}
