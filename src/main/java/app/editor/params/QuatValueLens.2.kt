/*
 * Exposes the keyable quaternion of a KeyableUserParameterValue as a property object, which
 * QuaternionParameterUpdate uses as the last step of its parameter path.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.reflect.KProperty1

object QuatValueLens : KProperty1<KeyableUserParameterValue, Keyable<Quaternion>> by KeyableUserParameterValue::quatValue
