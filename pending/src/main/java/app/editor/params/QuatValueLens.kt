/*
 * Private property reference that reads the quaternion value of a keyable user parameter value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

private val QuatValueLens =
    KeyableUserParameterValue::quatValue
