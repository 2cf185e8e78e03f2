/*
 * Builds a copy of an element whose outline contours omit the entry at a fixed index, or null on
 * DeleteCtrlPointException.
 */
package app.editor.params

import app.util2.withoutIndex
import com.prinovo.app.motion.activities.edit.fragments.DeleteCtrlPointException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

internal class DeleteCtrlPointLambda(private val index: Int) : (Scene, SceneElement) -> SceneElement?
{
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
        try { deleteCtrlPoint(scene, element) }
        catch(e: DeleteCtrlPointException) { null }

    private fun deleteCtrlPoint(scene: Scene, element: SceneElement): SceneElement
    {
        // Only the outline's contours list is replaced; other element and outline fields carry
        // over through copy.
        return element.copy(
            outline = element.outline.copy(
                contours = element.outline.contours.withoutIndex(index)
            )
        )
    }
}
