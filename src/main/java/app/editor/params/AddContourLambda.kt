/*
 * Appends one new contour to an element's outline, returning a copied element, or null when
 * AddContourException is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.AddContourException
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.keyable

internal object AddContourLambda : (Scene, SceneElement) -> SceneElement?
{
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
        try { addContour(scene, element) }
        catch(e: AddContourException) { null }

    private fun addContour(scene: Scene, element: SceneElement): SceneElement
    {
        // Built from an empty list and false, then made keyable; appending at the end leaves every
        // existing contour index where it was.
        val newContour = CubicBSpline(emptyList(), false).keyable()
        return element.copy(
            outline = element.outline.copy(
                contours = element.outline.contours + newContour
            )
        )
    }
}
