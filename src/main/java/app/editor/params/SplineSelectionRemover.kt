/*
 * Removes the knots whose indices are listed in the scene holder's current multi-point selection.
 * It returns a copy of the spline that holds the remaining knots.
 */
package app.editor.params

import app.util2.excludeIndices
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentDeleteCtrlPoint2ParseException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.SceneHolder

/**
 * Transform function that removes all knots indicated by
 * `sceneHolder.selection.multiSelectPoints` from a spline.
 */
internal class SplineSelectionRemover(private val sceneHolder: SceneHolder) : Function1<KeyableCubicBSpline, KeyableCubicBSpline?> {
    /**
     * The selection is read at each call, so the result reflects the selection at the moment of
     * removal, not when the remover was created.
     */
    fun removeSelectedKnots(spline: KeyableCubicBSpline): KeyableCubicBSpline {
        val remaining = spline.knots.excludeIndices(sceneHolder.selection.multiSelectPoints)
        // copy replaces only the knot list and leaves every other spline field unchanged.
        return spline.copy(knots = remaining)
    }

    /**
     * invoke is the Function1 entry point; it turns only the named exception into null.
     */
    override fun invoke(p1: KeyableCubicBSpline): KeyableCubicBSpline? = try{
        this.removeSelectedKnots(p1)
    }catch (e: EditPointsFragmentDeleteCtrlPoint2ParseException) {
        null
    }
}
