package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.keyable

/**
 * The points-editing fragment: the knots and contours of the selected element's outline. Its menu
 * entries (KnotsMenuBuilder, ContourMenuBuilder) and debug texts (SplineDescriber) call into it.
 */
class KeyframeEditor : HiltFragmentBase() {

    /** Appends an empty open contour to the selected element's outline and selects it. */
    private fun addContour() {
        val holder = SceneHelpers.getFragmentSceneHolder(this) ?: return
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return
        val contours = element.outline.contours + keyable(CubicBSpline(emptyList(), false))
        holder.update(element.copy(outline = element.outline.copy(contours = contours)))
        holder.selection = holder.selection.copy(selectedContour = contours.lastIndex, selectedPoint = null, selectedPoints = emptySet())
    }

    /** Removes the selected contour (never the first) and selects the one before it. */
    private fun removeContour() {
        val holder = SceneHelpers.getFragmentSceneHolder(this) ?: return
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return
        val index = holder.selection.selectedContour ?: return
        if (index <= 0 || index > element.outline.contours.lastIndex) return
        val contours = element.outline.contours.filterIndexed { i, _ -> i != index }
        holder.update(element.copy(outline = element.outline.copy(contours = contours)))
        holder.selection = holder.selection.copy(selectedContour = index - 1, selectedPoint = null, selectedPoints = emptySet())
    }

    companion object {
        @JvmStatic fun runPrimaryAction(editor: KeyframeEditor) = editor.addContour()
        @JvmStatic fun runSecondaryAction(editor: KeyframeEditor) = editor.removeContour()
        @JvmStatic fun editorLabel(editor: KeyframeEditor): String =
            SceneHelpers.getFragmentSceneHolder(editor)?.selection.toString()
        @JvmStatic fun editorSuffix(editor: KeyframeEditor): Int = SceneHelpers.getFragmentCurrentTime(editor)
    }
}
