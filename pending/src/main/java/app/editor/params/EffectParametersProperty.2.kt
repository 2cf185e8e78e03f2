/*
 * Reads the parameters of a KeyableVisualEffectRef passed as an untyped value, returning null if
 * ValLensException is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.ValLensException
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal object EffectParametersProperty {
    fun get(p1: Any?): Any? {
        return try {
            (p1 as KeyableVisualEffectRef).parameters
        } catch (e: ValLensException) {
            null
        }
    }
}
