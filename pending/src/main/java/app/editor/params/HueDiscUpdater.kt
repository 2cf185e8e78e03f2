/*
 * Writes the hue disc's current hue and strength, plus the fixed third component given at
 * construction, into a keyed vector parameter of a scene element. When invoked, it refreshes the
 * value label first, then builds a lens to this parameter's entry in the element's map, narrows it
 * to vec3DValue, and lets Vector3DKeyableCopier store the vector.
 */
package app.editor.params

import androidx.appcompat.widget.AppCompatTextView
import app.lens.ElementMaps
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.widget.HueDiscView

class HueDiscUpdater(
    private val hueDiscView: HueDiscView,
    private val value: Float,
    private val paramBinding: LiveShapeSettings.ParamBinding,
    private val hueDisc: UserParameter.HueDisc,
    private val valueView: AppCompatTextView,
    private val settings: LiveShapeSettings
) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // Hue and strength are read from the view each time this runs, not when the updater is
        // built.
        val vec: Vector3D = Vector3D(hueDiscView.hue, hueDiscView.strength, value)
        LiveShapeSettings.ParamBinding.SettingsBinderHelper.bindHueDiscValue(this.hueDisc, this.valueView, vec)
        // Given to the map lens as the default value for this parameter's entry.
        val defaultValue = KeyableUserParameterValue(0.0f)
        val paramLens = paramBinding.paramLens
        // Lens to this parameter's entry in the element's parameter map
        val lens0 = ElementMaps.MapKeyLens(
            SceneElement::class,
            paramLens.getType().arguments[0].type!!,
            paramLens,
            this.hueDisc.name,
            defaultValue
        )
        // Narrows the entry lens to its vec3DValue field, so only the keyable vector is replaced.
        val vec3DLens = ElementMaps.PathFragment(SceneElement::class, Vec3DValueProperty.returnType, lens0, Vec3DValueProperty)
        return vec3DLens.modify(element, Vector3DKeyableCopier(scene, element, settings, vec)) as SceneElement
    }
}
