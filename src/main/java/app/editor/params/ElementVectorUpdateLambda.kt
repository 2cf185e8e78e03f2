/*
 * Sets the effect's locally-applied flag to true on the element, through adapter.elementRefs. On
 * that updated copy, it then rewrites the vector track chosen by the given lens with a copy keyed
 * at the current time.
 */
package app.editor.params

import app.editor.params.EffectSettingsFragment.ParamAdapter
import app.lens.PropertyPath as ComposedLens
import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D

class ElementVectorUpdateLambda(
    private val adapter: ParamAdapter,
    private val lens: Lens<SceneElement, Keyable<Vector3D>>,
    private val fragment: EffectSettingsFragment,
    private val vector: Vector3D
) : Function2<Scene, SceneElement, SceneElement?> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        // Mark the effect as locally applied before writing the new value
        val locallyAppliedLens = ComposedLens(
            SceneElement::class,
            SwitchLocallyAppliedLens.returnType,
            adapter.elementRefs,
            SwitchLocallyAppliedLens
        )
        // The lens result is cast back to SceneElement; a different runtime type would throw here.
        val elementForCopy = locallyAppliedLens.set(element, true) as SceneElement

        // If the keyed copy comes back null, the `?: it` keeps the existing track unchanged.
        return lens.modify(
            elementForCopy,
        ) { KeyableVectorCopyLambda(scene, element, fragment, vector)(it) ?: it }
    }
}
