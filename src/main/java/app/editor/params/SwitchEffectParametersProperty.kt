/*
 * Reads parameters from a KeyableVisualEffectRef given as Any?, like EffectParametersProperty but
 * returning null on SwitchValLensException instead.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.SwitchValLensException
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal object SwitchEffectParametersProperty {
    fun get(p1: Any?): Any? {
        return try {
            (p1 as KeyableVisualEffectRef).parameters
        } catch (e: SwitchValLensException) {
            null
        }
    }
}
