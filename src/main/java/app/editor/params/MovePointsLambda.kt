/*
 * Moves spline points of a scene element by chaining lenses from the element's outline down
 * through the contours list and one contour. The path then ends at either that contour's whole
 * knot list or a single knot's point. Which path is used depends on the holder's multi-point
 * selection, read at call time. In both cases the result of the lens modify call is the element
 * the lambda returns.
 */
package app.editor.params

import app.lens.ListElementLens
import app.lens.PropertyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.Vector2D

/**
 * index picks the contour and secondIndex the knot within it, while amount and delta are passed
 * unchanged to the offset lambdas.
 */
internal class MovePointsLambda(
        private val holder: SceneHolder,
        private val index: Int,
        private val secondIndex: Int,
        private val amount: Float,
        private val delta: Vector2D
) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // The selection is read on every invocation, so if it changes between calls the branch
        // taken can change too.
        val selPoints = holder.selection.multiSelectPoints
        return if (selPoints.isNotEmpty()) {
            // With a multi-selection, the whole knot list of the contour is rewritten
            val outlineLens = PropertyLens(SceneElement::class, SceneElement::outline.returnType, SceneElement::outline)
            val contoursLens = PropertyPath(SceneElement::class, KeyableCompoundCubicBSpline::contours.returnType, outlineLens, KeyableCompoundCubicBSpline::contours)
            // The element type is taken from the first type argument of the contours list type,
            // such as T in List<T>, and the !! throws if that argument is a star projection.
            val contourLens = ListElementLens(SceneElement::class, contoursLens.getType().arguments[0].type!!, contoursLens, index)
            val knotsLens = PropertyPath(SceneElement::class, KeyableCubicBSpline::knots.returnType, contourLens, KeyableCubicBSpline::knots)
            // KnotOffsetLambda receives the selected points and so decides which knots in the list
            // move, and secondIndex plays no part on this branch.
            knotsLens.modify(element, PointEditing.TrackpadMotion.KnotOffsetLambda(selPoints, scene, element, amount, delta)::offsetKnots)
        } else {
            // Otherwise only the point of the single knot is changed
            val outlineLens = PropertyLens(SceneElement::class, SceneElement::outline.returnType, SceneElement::outline)
            val contoursLens = PropertyPath(SceneElement::class, KeyableCompoundCubicBSpline::contours.returnType, outlineLens, KeyableCompoundCubicBSpline::contours)
            val contourLens = ListElementLens(SceneElement::class, contoursLens.getType().arguments[0].type!!, contoursLens, index)
            val knotsLens = PropertyPath(SceneElement::class, KeyableCubicBSpline::knots.returnType, contourLens, KeyableCubicBSpline::knots)
            // secondIndex selects one knot from the contour's knot list reached by the lens above.
            val knotLens = ListElementLens(SceneElement::class, knotsLens.getType().arguments[0].type!!, knotsLens, secondIndex)
            val pointLens = PropertyPath(SceneElement::class, KeyableCBKnot::p.returnType, knotLens, KeyableCBKnot::p)
            // The !! turns a null result from KeyableOffsetLambda into a NullPointerException
            // instead of writing null into p.
            pointLens.modify(element) { KeyableOffsetLambda(scene, element, amount, delta)(it)!! }
        }
    }
}
