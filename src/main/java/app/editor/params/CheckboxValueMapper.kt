/*
 * Builds the updated parameter map for a switch-backed parameter. It reads the toggle's checked
 * state from the view holder's EffectSettingSwitchBinding and returns a map holding that boolean,
 * wrapped in a KeyableUserParameterValue, under the parameter's name.
 */
package app.editor.params

import app.ui.binding.EffectSettingSwitchBinding
import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$1$1$IOException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter

/** Puts the switch's checked state into the parameter map under the parameter's name. */
internal class CheckboxValueMapper(private val parameter: UserParameter, private val binder: ParameterEditorFragment.ParameterAdapter.ParameterViewHolder) : Function1<Map<String, KeyableUserParameterValue>, Map<String, KeyableUserParameterValue>?> {
    override fun invoke(map: Map<String, KeyableUserParameterValue>): Map<String, KeyableUserParameterValue>? {
        try {
            // map + Pair returns a new map and leaves the argument untouched, replacing any entry
            // with the same name; a false entry for the name becomes true when the switch is on.
            // The cast throws if the holder has a different binding type.
            return map + Pair(
                parameter.name,
                KeyableUserParameterValue((binder.binding as EffectSettingSwitchBinding).toggle.isChecked)
            )
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$1$1$IOException`) {
        }
        // Null is reached only after the caught exception type; ElementValueUpdater then keeps the
        // old map.
        return null
    }
}
