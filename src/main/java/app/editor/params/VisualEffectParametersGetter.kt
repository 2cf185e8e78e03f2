/*
 * Reads the parameters of a keyable visual effect reference, as a one-argument function returning
 * Any?.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

private object VisualEffectParametersGetter : Function1<KeyableVisualEffectRef, Any?> {
    override fun invoke(p1: KeyableVisualEffectRef): Any? {
        return p1.parameters
    }
}
