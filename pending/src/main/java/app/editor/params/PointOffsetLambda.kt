/*
 * Moves points of a scene element's outline by an offset, as a function from a scene and an
 * element to an updated element or null. applyOffset builds one of two lens chains, choosing by
 * whether the holder's multi-select point set is empty. With a selection, it reaches the knot list
 * of contour pointIndex and hands the whole list to KnotOffsetLambda. Otherwise it reaches the
 * point of knot otherIndex in that contour and hands it to KeyableTransformLambda. invoke is the
 * entry point and turns one exception type into null.
 */
package app.editor.params

import app.lens.ListElementLens
import app.lens.PropertyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPointTrackpadMotion2IOException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.Vector2D

internal class PointOffsetLambda(
    private val holder: SceneHolder,
    private val pointIndex: Int,
    private val otherIndex: Int,
    private val amount: Float,
    private val offset: Vector2D
) : Function2<Scene, SceneElement, SceneElement?> {
    /**
     * The selection is read from holder on every call, so the branch follows the selection when
     * the function is applied, not when it was built; scene, amount and offset pass unchanged to
     * the editing lambda.
     */
    fun applyOffset(scene: Scene, target: SceneElement): SceneElement? {
        val multiSelectPoints = holder.selection.multiSelectPoints
        return if (!multiSelectPoints.isEmpty()) {
            // Lens onto the knot list of contour pointIndex; all selected points are changed at once
            val outlineLens = PropertyLens(
                SceneElement::class,
                SceneElementOutlineRef.returnType,
                SceneElementOutlineRef
            )
            val contoursLens = PropertyPath(
                SceneElement::class,
                CompoundContoursRef.returnType,
                outlineLens,
                CompoundContoursRef
            )
            // The contour element type is the first type argument of the contours lens type, and
            // the !! throws if that argument has no type; pointIndex is the list position picked.
            val contourLens = ListElementLens(
                SceneElement::class,
                contoursLens.getType().arguments[0].type!!,
                contoursLens,
                pointIndex
            )
            val knotsLens = PropertyPath(
                SceneElement::class,
                CubicBSplineKnotsRef.returnType,
                contourLens,
                CubicBSplineKnotsRef
            )
            // The element returned by modify is the result of this branch; target is also given to
            // KnotOffsetLambda along with the selected points.
            knotsLens.modify(
                target,
                KnotOffsetLambda(
                    multiSelectPoints,
                    scene,
                    target,
                    amount,
                    offset
                )
            )
        } else {
            // Lens onto knot otherIndex of contour pointIndex
            val outlineLens = PropertyLens(
                SceneElement::class,
                SelectedOutlineRef.returnType,
                SelectedOutlineRef
            )
            val contoursLens = PropertyPath(
                SceneElement::class,
                SelectedContoursRef.returnType,
                outlineLens,
                SelectedContoursRef
            )
            val contourLens = ListElementLens(
                SceneElement::class,
                contoursLens.getType().arguments[0].type!!,
                contoursLens,
                pointIndex
            )
            val knotsLens = PropertyPath(
                SceneElement::class,
                SelectedKnotsRef.returnType,
                contourLens,
                SelectedKnotsRef
            )
            // otherIndex picks the knot inside contour pointIndex, and pointLens then narrows to
            // that knot's point, so this branch moves a single point.
            val knotLens = ListElementLens(
                SceneElement::class,
                knotsLens.getType().arguments[0].type!!,
                knotsLens,
                otherIndex
            )
            val pointLens = PropertyPath(
                SceneElement::class,
                KnotPointPropertyRef.returnType,
                knotLens,
                KnotPointPropertyRef
            )
            pointLens.modify(
                target,
                KeyableTransformLambda(scene, target, amount, offset)
            )
        }
    }

    /**
     * Only EditPointsFragmentOnPointTrackpadMotion2IOException is caught and mapped to null; any
     * other exception from applyOffset reaches the caller.
     */
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        return try {
            applyOffset(p1, p2)
        } catch (ignored: EditPointsFragmentOnPointTrackpadMotion2IOException) {
            null
        }
    }
}
