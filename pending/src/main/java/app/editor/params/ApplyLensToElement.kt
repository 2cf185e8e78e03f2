/*
 * Function object that, given a scene and an element, returns a copy of the element with the
 * effect's locallyApplied flag set to true and the Vector3D value written into the keyable that
 * lens selects.
 */
package app.editor.params

import app.editor.params.Property
import app.editor.params.PropertyImpl
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D

internal class ApplyLensToElement(private val paramAdapter: EffectSettingsFragment.ParamAdapter,
                         private val lens: Property<SceneElement, Keyable<Vector3D>>,
                         private val owner: EffectSettingsFragment,
                         private val value: Vector3D) : (Scene, SceneElement) -> SceneElement {

    /**
     * The flag is set first, through paramAdapter.effectLens(). The lens then modifies that
     * flagged copy, while CopyKeyableWithValue still receives the original element.
     */
    override fun invoke(scene: Scene, element: SceneElement) = (PropertyImpl(SceneElement::class, locallyAppliedProperty.returnType, paramAdapter.effectLens(), locallyAppliedProperty)
            .set(element, true) as SceneElement)
            .let { lens.modify(it, CopyKeyableWithValue(scene, element, owner, value)) }
}
