/*
 * Holds a reference to the locallyApplied property of KeyableVisualEffectRef.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

object LocallyAppliedLensAlt {
 val instance = KeyableVisualEffectRef::locallyApplied
}
