/*
 * Reads a knot's curveOut handle from an untyped target, giving null when
 * EasingTargetLensException is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EasingTargetLensException
import com.prinovo.app.motion.scene.KeyableCBKnot

internal object CurveOutLens : (Any?) -> Any?
{
    override fun invoke(target: Any?): Any? =
        try { (target as KeyableCBKnot).curveOut }
        catch(e: EasingTargetLensException) { null }
}
