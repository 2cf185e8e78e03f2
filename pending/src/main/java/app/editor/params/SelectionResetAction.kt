/*
 * Resets the scene selection to the first point of one contour, then has the point editor drop
 * pending edits, refresh and apply the new selection. The selection is written to the holder
 * before the editor calls, so applySelection receives the updated value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.ControlHandle
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.Vector2D

class SelectionResetAction(
    private val index: Int,
    private val size: Int,
    private val element: SceneElement,
    private val holder: SceneHolder,
    private val pointEditor: PointEditor
) {
    fun resetSelection() {
        // Clamps the requested contour to the last one, e.g. index 5 with size 3 gives 2.
        val retry = index.coerceAtMost(size - 1)
        val contour = element.outline.contours[retry]

        // An empty contour also gets the CURVE_OUT handle, a 0.3 tolerance and a zero position. A
        // non-empty one keeps those fields from the old selection.
        if (contour.knots.isEmpty()) {
            holder.selection = holder.selection.copy(
                contourIndex = retry,
                pointIndex = 0,
                selectedPoints = emptySet(),
                handle = ControlHandle.CURVE_OUT,
                tolerance = 0.3F,
                position = Vector2D.ZERO,
            )
        } else {
            holder.selection = holder.selection.copy(
                contourIndex = retry,
                pointIndex = 0,
                selectedPoints = emptySet(),
                handle = ControlHandle.MAIN,
            )
        }

        pointEditor.clearPending()
        pointEditor.refresh()
        pointEditor.applySelection(element, holder.selection)
    }
}
