/*
 * Reads the quaternion of a keyable user parameter value, as a one-argument function returning
 * Any?.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

private object KeyableUserParameterQuatGetter : Function1<KeyableUserParameterValue, Any?> {
    override fun invoke(p1: KeyableUserParameterValue): Any? {
        return p1.quatValue
    }
}
