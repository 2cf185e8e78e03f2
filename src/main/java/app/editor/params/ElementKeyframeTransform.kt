/*
 * Replaces the outgoing handle (curveOut) of one knot in one contour of a scene element's outline,
 * and returns the updated element. A contour index, a knot slot, a scale and a vector are fixed
 * when the transform is built. Invoking it with a scene and an element builds a chain of lenses
 * from outline down to curveOut and modifies the value through that chain.
 */
package app.editor.params

import app.lens.ListElementLens
import app.lens.PropertyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onPreviewTouch$6$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedOptionalValueForTime

internal class ElementKeyframeTransform(
    private val index: Int,
    private val slot: Int,
    private val scale: Float,
    private val vector: Vector2D
) : Function2<Scene, SceneElement, Any?> {
    /**
     * Yields null instead of an element when transform throws the imported exception type; other
     * exceptions propagate.
     */
    override fun invoke(scene: Scene, element: SceneElement): Any? {
        return try {
            transform(scene, element)
        } catch (e: `EditPointsFragment$onPreviewTouch$6$ArrayOutOfBoundsException`) {
            null
        }
    }

    // Builds a lens onto outline.contours[index].knots[slot].curveOut of the element and rewrites that value.
    fun transform(scene: Scene, element: SceneElement): SceneElement {
        val outlineProperty = SceneElement::outline
        val contoursProperty = KeyableCompoundCubicBSpline::contours
        val outlineLens = PropertyLens(SceneElement::class, outlineProperty.returnType, outlineProperty)
        val contoursLens = PropertyPath(SceneElement::class, contoursProperty.returnType, outlineLens, contoursProperty)
        // The element type comes from the first type argument of the contours list type, and the
        // !! fails on a star projection; index picks the contour, e.g. 0 for the first.
        val contourLens = ListElementLens(
            SceneElement::class,
            contoursLens.getType().arguments[0].type!!,
            contoursLens,
            index
        )
        val knotsProperty = KeyableCubicBSpline::knots
        val knotsLens = PropertyPath(SceneElement::class, knotsProperty.returnType, contourLens, knotsProperty)
        // Same pattern one level down: slot picks the knot within the chosen contour's knots.
        val knotLens = ListElementLens(
            SceneElement::class,
            knotsLens.getType().arguments[0].type!!,
            knotsLens,
            slot
        )
        val curveOutProperty = KeyableCBKnot::curveOut
        val lens = PropertyPath(SceneElement::class, curveOutProperty.returnType, knotLens, curveOutProperty)
        // modify passes the current curveOut to the function and rebuilds each enclosing level
        // around the result, which is then cast back to SceneElement.
        return lens.modify(element, ComputedOptionalVectorFunction(scene, element, scale, vector)) as SceneElement
    }

    class ComputedOptionalVectorFunction(
        private val scene: Scene,
        private val element: SceneElement,
        private val scale: Float,
        private val vector: Vector2D
    ) : Function1<OptionalKeyableVector2D, OptionalKeyableVector2D> {
        override fun invoke(existing: OptionalKeyableVector2D): OptionalKeyableVector2D = computeValue(existing)
        fun computeValue(existing: OptionalKeyableVector2D): OptionalKeyableVector2D {
            val base = existing
            // The lambda ignores its argument and returns vector, so the handle is set to the
            // fixed vector rather than offset from its old value.
            return copyWithComputedOptionalValueForTime(base, scene, element, scale, { vector })
        }
    }
}
