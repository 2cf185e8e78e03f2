/*
 * Reads the contours of a KeyableCompoundCubicBSpline from an untyped target, yielding null when
 * SelectionLensException is thrown instead.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.SelectionLensException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

internal object SelectionContoursLens : (Any?) -> Any?
{
    override fun invoke(target: Any?): Any? =
        try { (target as KeyableCompoundCubicBSpline).contours }
        catch(e: SelectionLensException) { null }
}
