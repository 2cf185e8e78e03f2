/*
 * Builds a callback that opens the contour at the given index and selects its last knot's outgoing
 * curve handle. If the curve-out handle is already selected on a contour with more than two knots,
 * the knots are rotated so the selected knot becomes last. The element is then stored through the
 * holder and read back before the selection changes. Otherwise the selection is set first and the
 * contour is opened with its knot order kept.
 */
package app.editor.params

import com.prinovo.app.motion.scene.ControlHandle
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import app.motion.time.SceneHelpers
import app.util2.withReplacedAt

/**
 * Updates curve data and selects the last knot's curve handle.
 */
fun HandleCurveUpdate(
    holder: SceneHolder,
    element: SceneElement,
    index: Int,
    editor: KeyframeEditor
): () -> Unit = curveUpdate@{
    var newSpline = element.outline.contours[index]
    if (holder.selection.selectedHandle == ControlHandle.CURVE_OUT &&
        element.outline.contours[index].knots.size > 2) {
        // With no selected point, knot 0 is used, so the first knot becomes the last one.
        val selectedIndex = holder.selection.selectedPoint ?: 0
        val spline = element.outline.contours[index]

        // Example: selectedIndex 5 with knots [a,b,c,d] gives smartIndex 1 and start 2, so the
        // knots become [c,d,a,b] and b is last.
        val smartIndex = selectedIndex % spline.knots.size
        // Rotate the knots so that the selected knot becomes the last one
        val start = smartIndex + 1
        newSpline = element.outline.contours[index].copy(
            knots = (element.outline.contours[index].knots.drop(start) + element.outline.contours[index].knots.take(start)),
            closed = false
        )
        val newContours =
            element.outline.contours.withReplacedAt(index, newSpline)!!
        holder.update(
            element.copy(
                outline = element.outline.copy(
                    contours = newContours
                )
            )
        )

        // Read the element again after the update to select its new last knot
        val newElement = SceneHelpers.getFragmentSelectedElement(editor) ?: return@curveUpdate
        // The same index is valid here because the update replaced only this one contour. If the
        // element can't be read back, the selection stays unchanged.
        val newSplineNewInstance = newElement.outline.contours[index]
        holder.selection = holder.selection.copy(
            selectedPoint = newSplineNewInstance.knots.lastIndex,
            selectedPoints = emptySet(),
            selectedHandle = ControlHandle.CURVE_OUT,
            threshold = 0.7f
        )
    } else {
        // The last index of the unrotated knots is still correct, because opening the contour
        // leaves the knots as they are.
        holder.selection = holder.selection.copy(
            selectedPoint = newSpline.knots.lastIndex,
            selectedPoints = emptySet(),
            selectedHandle = ControlHandle.CURVE_OUT,
            threshold = 0.7f
        )
        newSpline = element.outline.contours[index].copy(closed = false)
        val newContours =
            element.outline.contours.withReplacedAt(index, newSpline)!!
        holder.update(
            element.copy(
                outline = element.outline.copy(
                    contours = newContours
                )
            )
        )
    }
}
