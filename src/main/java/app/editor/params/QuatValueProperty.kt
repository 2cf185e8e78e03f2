/*
 * Casts the argument to KeyableUserParameterValue and returns its quatValue; other types throw.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

internal object QuatValueProperty: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as KeyableUserParameterValue).quatValue
}
