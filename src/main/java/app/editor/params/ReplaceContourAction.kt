/*
 * Builds a new SceneElement in which one contour is swapped. invoke copies the element and its
 * outline, replacing the contour at index with a copy of that spline that carries the given knots.
 * The scene argument is never read, and the named exception yields null instead of an element.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentAddPoint2NullPointerException
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import app.util2.withReplacedAt

/** Replaces the knots of the contour at [index] in the element's outline. */
internal class ReplaceContourAction(private val index: Int, private val knots: List<KeyableCBKnot>) : (Scene, SceneElement) -> SceneElement? {
    override fun invoke(scene: Scene, el: SceneElement): SceneElement? {
        return try {
            replaceContour(scene, el)
        } catch (e: EditPointsFragmentAddPoint2NullPointerException) {
            null
        }
    }

    private fun replaceContour(scene: Scene, el: SceneElement): SceneElement {
        val outline = el.outline
        val knots = knots
        val contours = outline.contours
        // index must lie within contours and point at a KeyableCubicBSpline; otherwise the list
        // access or the cast throws.
        val spline = outline.contours[index] as KeyableCubicBSpline
        return el.copy(outline = outline.copy(contours = contours.withReplacedAt(index,
            if (Integer.parseInt("0") != 0) null
            else spline.copy(knots = knots)) as List<KeyableCubicBSpline>))
    }
}
