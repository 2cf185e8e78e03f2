/*
 * Exposes KeyableVisualEffectRef's parameters map as a property object. QuaternionParameterUpdate
 * uses it and its returnType to reach the parameter map.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.reflect.KProperty1

object VisualEffectParametersLens : KProperty1<KeyableVisualEffectRef, Map<String, KeyableUserParameterValue>> by KeyableVisualEffectRef::parameters
