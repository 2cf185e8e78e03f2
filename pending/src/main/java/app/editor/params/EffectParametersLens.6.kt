/*
 * A function value that reads a visual effect ref's parameters, typed as Any?.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal object EffectParametersLens : (KeyableVisualEffectRef) -> Any? {
    override fun invoke(p1: KeyableVisualEffectRef): Any? = p1.parameters
}
