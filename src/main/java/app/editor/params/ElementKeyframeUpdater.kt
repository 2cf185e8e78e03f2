/*
 * Rewrites one knot of one contour in an element's outline by chaining property and list-element
 * lenses. The selected knot is then handed to KnotOffsetUpdater along with the scene, element,
 * time and offset.
 */
package app.editor.params

import app.lens.ListElementLens
import app.lens.PropertyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch5ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D

/**
 * knotIndex picks the contour and pointIndex picks the knot within it. Both are fixed at
 * construction, so each instance targets exactly one knot.
 */
internal class ElementKeyframeUpdater(val knotIndex: Int, val pointIndex: Int, val time: Float, val offset: Vector2D) : ((Scene, SceneElement) -> SceneElement?) {
    fun updateElement(scene: Scene, element: SceneElement): SceneElement {
        // Lens path: outline -> contours[knotIndex] -> knots[pointIndex]
        val outline = SceneElement::outline
        val contours = KeyableCompoundCubicBSpline::contours
        val outlineLens = PropertyLens(SceneElement::class, outline.returnType, outline)
        val contoursLens = PropertyPath(SceneElement::class, contours.returnType, outlineLens, contours)
        // The element type is taken from the first type argument of the contours property's type,
        // and the !! throws if that argument is a star projection.
        val contourLens = ListElementLens(SceneElement::class, contoursLens.getType().arguments[0].type!!, contoursLens, knotIndex)
        val knots = KeyableCubicBSpline::knots
        val knotsLens = PropertyPath(SceneElement::class, knots.returnType, contourLens, knots)
        val knotLens = ListElementLens(SceneElement::class, knotsLens.getType().arguments[0].type!!, knotsLens, pointIndex)
        return knotLens.modify(element, KnotOffsetUpdater(scene, element, time, offset))
    }

    /**
     * Only the caught exception type becomes null; anything else, including a failed !!,
     * propagates.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? = try {
        updateElement(scene, element)
    } catch (e: EditPointsFragmentOnPreviewTouch5ArrayOutOfBoundsException) {
        null
    }
}
