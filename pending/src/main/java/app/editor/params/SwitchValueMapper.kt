/*
 * Writes the current checked state of an Android Switch into a user-parameter map under the switch
 * parameter's name. invoke returns null if SwitchBindException is thrown.
 */
package app.editor.params

import android.widget.Switch
import com.prinovo.app.motion.activities.edit.fragments.SwitchBindException
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter

internal class SwitchValueMapper(
    private val switch: UserParameter.Switch,
    private val view: Switch
) : (Map<String, KeyableUserParameterValue>) -> Map<String, KeyableUserParameterValue>? {
    override fun invoke(params: Map<String, KeyableUserParameterValue>): Map<String, KeyableUserParameterValue>? {
        return try {
            mapParameters(params)
        } catch (e: SwitchBindException) {
            null
        }
    }

    fun mapParameters(params: Map<String, KeyableUserParameterValue>): Map<String, KeyableUserParameterValue> {
        // Adding a pair builds a new map: an entry with the same name is replaced, and the input
        // map stays unchanged.
        return params + (switch.name to KeyableUserParameterValue(view.isChecked))
    }
}
