/*
 * Holds a reference to the locallyApplied property of visual effect refs.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal object LocallyAppliedLens {
    val property = KeyableVisualEffectRef::locallyApplied
}
