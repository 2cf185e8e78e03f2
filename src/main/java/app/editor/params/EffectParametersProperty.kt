/*
 * Gives a visual effect ref's parameters both through a direct get call and as a function value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal object EffectParametersProperty : (KeyableVisualEffectRef) -> Any? {
    fun get(receiver: KeyableVisualEffectRef): Any? =
        receiver.parameters
    override fun invoke(p1: KeyableVisualEffectRef) : Any? = p1.parameters
}
