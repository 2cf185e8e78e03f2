/*
 * Holds a reference to the parameters property of KeyableVisualEffectRef, so code can read that
 * property from any effect reference.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

object EffectParametersLens {
 val instance = KeyableVisualEffectRef::parameters
}
