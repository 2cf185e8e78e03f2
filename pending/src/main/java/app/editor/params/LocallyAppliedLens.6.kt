/*
 * Exposes the locallyApplied flag of a KeyableVisualEffectRef as a property object.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.reflect.KProperty1

object LocallyAppliedLens : KProperty1<KeyableVisualEffectRef, Boolean> by KeyableVisualEffectRef::locallyApplied
