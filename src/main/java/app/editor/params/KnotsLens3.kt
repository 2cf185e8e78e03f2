/*
 * Reads the knots of a KeyableCubicBSpline from an untyped target, returning null on
 * KnotsLensException.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.KnotsLensException
import com.prinovo.app.motion.scene.KeyableCubicBSpline

internal object KnotsLens3 : (Any?) -> Any?
{
    override fun invoke(target: Any?): Any? =
        try { (target as KeyableCubicBSpline).knots }
        catch(e: KnotsLensException) { null }
}
