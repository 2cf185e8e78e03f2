/*
 * Builds a new parameter-value map that stores the chosen option's value under the parameter's
 * name, wrapped as a KeyableUserParameterValue.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter

internal class ChoiceValueUpdater(private val parameter: UserParameter, private val info: ChoiceInfo) : Function1<Map<String, KeyableUserParameterValue>, Map<String, KeyableUserParameterValue>> {
    override fun invoke(map: Map<String, KeyableUserParameterValue>): Map<String, KeyableUserParameterValue> {
        // plus returns a new map and leaves the input map unchanged. An existing entry for the
        // same name is replaced, so {k→a} plus k→b gives {k→b}.
        return map.plus(Pair(parameter.name, KeyableUserParameterValue(info.value)))
    }
}
