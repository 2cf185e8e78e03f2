/*
 * Exposes the integer colorValue of a KeyableUserParameterValue as a reusable property object.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.reflect.KProperty1

object ColorValueLens : KProperty1<KeyableUserParameterValue, Int> by KeyableUserParameterValue::colorValue
