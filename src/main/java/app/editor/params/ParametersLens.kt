/*
 * Holds a reference to the parameters property of KeyableVisualEffectRef.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

object ParametersLens {
 val instance = KeyableVisualEffectRef::parameters
}
