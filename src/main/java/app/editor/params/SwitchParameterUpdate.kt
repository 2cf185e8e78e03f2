/*
 * Turns the checked state of an Android Switch into an update on a scene element.
 * SwitchParameterUpdate sets the effect's locallyApplied flag and then hands the effect's
 * parameters map to SwitchValueMapper. The two lens objects at the end delegate to
 * KeyableVisualEffectRef's properties and supply the paths' types.
 */
package app.editor.params

import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.SwitchUpdateException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import app.lens.PropertyLens
import kotlin.reflect.KProperty1

/**
 * Returns a new SceneElement with the effect marked as locally applied and the switch parameter
 * updated from the state of the switch view.
 */
class SwitchParameterUpdate(val adapter: EffectSettingsFragment.ParamAdapter, val param: UserParameter.Switch, val switchView: android.widget.Switch) : (Scene, SceneElement) -> SceneElement? {
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        try {
            val locallyApplied = PropertyPath(SceneElement::class, SwitchLocallyAppliedLens.returnType, adapter.elementRefs, SwitchLocallyAppliedLens)
            val updateValue = PropertyPath(SceneElement::class, SwitchValueLens.returnType, adapter.elementRefs, SwitchValueLens)

            // The switch is read only when the mapper runs, so the stored value reflects the
            // view's state at apply time, not at construction.
            return updateValue.modify(locallyApplied.set(p2, true), SwitchValueMapper(param, switchView))
        } catch (uex : SwitchUpdateException) {
            return null
        }
    }
}

class SwitchValueMapper(val param: UserParameter.Switch, val switchView: android.widget.Switch) : (Map<String, KeyableUserParameterValue>) -> Map<String, KeyableUserParameterValue> {
    override fun invoke(p1: Map<String, KeyableUserParameterValue>): Map<String, KeyableUserParameterValue> {
        // Adding a pair to a map yields a new map that replaces any entry under the same name or
        // adds one. For example, {a=x, on=false} plus on=true gives {a=x, on=true}.
        return p1 + (param.name to KeyableUserParameterValue(switchView.isChecked))
    }
}

object SwitchLocallyAppliedLens : KProperty1<KeyableVisualEffectRef, Boolean> by KeyableVisualEffectRef::locallyApplied
object SwitchValueLens : KProperty1<KeyableVisualEffectRef, Map<String, KeyableUserParameterValue>> by KeyableVisualEffectRef::parameters
