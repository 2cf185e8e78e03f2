/*
 * Holds a reference to the parameters property of visual effect refs.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal object EffectParametersLens {
    val property = KeyableVisualEffectRef::parameters
}
