/*
 * Reads the locallyApplied value of a KeyableVisualEffectRef given as Any?, returning null if
 * LocallyAppliedLensException is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.LocallyAppliedLensException
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal object LocallyAppliedProperty {
    fun get(p1: Any?): Any? {
        return try {
            (p1 as KeyableVisualEffectRef).locallyApplied
        } catch (e: LocallyAppliedLensException) {
            null
        }
    }
}
