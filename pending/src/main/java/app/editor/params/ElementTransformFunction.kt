/*
 * Transforms a scene element for one binding in two steps. First it sets the locallyApplied flag
 * reached through the binding's effect references. Then it rewrites one keyable vector property,
 * selected by elementLens, through KeyableCopyFunction, so that the property holds a value for the
 * editor's current time. An ArrayOutOfBoundsTransformException raised during either step makes the
 * function return null instead of an element.
 */
package app.editor.params

import app.lens.PropertyPath
import app.editor.params.EffectsEditor.Binding
import app.lens.Lens
import app.lens.PropertyLens
import com.prinovo.app.motion.activities.edit.fragments.ArrayOutOfBoundsTransformException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D

private class ElementTransformFunction(
    private val binding: Binding,
    private val elementLens: Lens<SceneElement, Keyable<Vector2D>>,
    private val editor: EffectsEditor,
    private val offset: Vector2D
) : (Scene, SceneElement) -> SceneElement? {
    /**
     * Only ArrayOutOfBoundsTransformException becomes a null result; any other exception reaches
     * the caller.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try {
            transformElement(scene, element)
        } catch (e: ArrayOutOfBoundsTransformException) {
            null
        }
    }

    fun transformElement(
        scene: Scene,
        element: SceneElement
    ): SceneElement {
        val refsLens = this@ElementTransformFunction.binding.elementRefs
        val locallyAppliedProperty = LocallyAppliedLens
        // Combines the binding's element reference lens with the locallyApplied property, typed by
        // that property's return type, so the flag can be set starting from the element.
        val locallyAppliedLens = PropertyPath(SceneElement::class, locallyAppliedProperty.returnType, refsLens, locallyAppliedProperty)
        // Marks the effect as locally applied, then sets the keyable's value at the current time
        return elementLens.modify(
            locallyAppliedLens.set(element, true),
            KeyableCopyFunction(
                scene,
                element,
                this@ElementTransformFunction.editor,
                offset
            )
        )
    }
}
