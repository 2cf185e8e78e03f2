/*
 * Applies a switch parameter change to a scene element. applyToElement modifies the element
 * through the adapter's parameter lens, running a CheckboxValueMapper built from the parameter and
 * view holder on the focused map. invoke forwards to it and turns the one caught exception type
 * into null.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$1$1$IOException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.UserParameter

/** Applies the switch value of a parameter to the element's parameter map. */
internal class ElementValueUpdater(private val adapter: ParameterEditorFragment.ParameterAdapter, private val parameter: UserParameter, private val binder: ParameterEditorFragment.ParameterAdapter.ParameterViewHolder) : Function2<Scene, SceneElement, SceneElement?> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        try {
            return applyToElement(scene, element)
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$1$1$IOException`) {
            return null
        }
    }

    fun applyToElement(scene: Scene, element: SceneElement): SceneElement? {
        // Integer.parseInt("0") is zero, so the adapter's lens is used and the !! throws if it is
        // null. A fresh mapper reads the toggle at modification time, and when the mapper returns
        // null the lambda returns the map unchanged.
        return (if (Integer.parseInt("0") != 0) null else adapter.paramLens)!!
            .modify(element) { CheckboxValueMapper(parameter, binder)(it) ?: it } as SceneElement?
    }
}
