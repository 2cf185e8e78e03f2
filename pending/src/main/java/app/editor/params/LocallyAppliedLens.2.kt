/*
 * Holds a reference to the locallyApplied property of KeyableVisualEffectRef, for reading that
 * flag from an effect reference.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

object LocallyAppliedLens {
 val instance = KeyableVisualEffectRef::locallyApplied
}
