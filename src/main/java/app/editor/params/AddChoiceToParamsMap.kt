/*
 * Turns a chosen option into a map transform: given a parameter map, it returns a new map in which
 * the parameter's name is bound to a keyable value built from the choice's value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter

class AddChoiceToParamsMap(val parameter: UserParameter, val info: ChoiceInfo) : (Map<String, KeyableUserParameterValue>) -> Map<String, KeyableUserParameterValue> {
    /**
     * Map.plus builds a new map and leaves the input untouched; if the name is already present,
     * its old value is replaced.
     */
    override fun invoke(it: Map<String, KeyableUserParameterValue>): Map<String, KeyableUserParameterValue> = it.plus(parameter.name to KeyableUserParameterValue(info.value))

}
