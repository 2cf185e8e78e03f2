/*
 * Reads the knots of a KeyableCubicBSpline from an untyped target, yielding null when
 * EasingKnotsLensException is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EasingKnotsLensException
import com.prinovo.app.motion.scene.KeyableCubicBSpline

internal object EasingKnotsLens : (Any?) -> Any?
{
    override fun invoke(target: Any?): Any? =
        try { (target as KeyableCubicBSpline).knots }
        catch(e: EasingKnotsLensException) { null }
}
