/*
 * Removes the contour at a fixed index from an element's outline, giving a copied element or null
 * on DeleteContourException.
 */
package app.editor.params

import app.util2.withoutIndex
import com.prinovo.app.motion.activities.edit.fragments.DeleteContourException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

internal class DeleteContourLambda(private val index: Int) : (Scene, SceneElement) -> SceneElement?
{
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
        try { deleteContour(scene, element) }
        catch(e: DeleteContourException) { null }

    private fun deleteContour(scene: Scene, element: SceneElement): SceneElement
    {
        val contours = element.outline.contours
        return element.copy(
            outline = element.outline.copy(
                contours = contours.withoutIndex(index)
            )
        )
    }
}
