/*
 * Reads the contours of a KeyableCompoundCubicBSpline from an untyped target, yielding null when
 * NextPointLensException is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.NextPointLensException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

internal object ContoursLens4 : (Any?) -> Any?
{
    override fun invoke(target: Any?): Any? =
        try { (target as KeyableCompoundCubicBSpline).contours }
        catch(e: NextPointLensException) { null }
}
