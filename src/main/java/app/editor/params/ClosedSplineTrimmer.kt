package app.editor.params

import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import app.util2.withReplacedAt

/**
 * Turns off the last flag of a closed contour other than the first one.
 */
fun ClosedSplineTrimmer(
    spline: KeyableCubicBSpline?,
    index: Int,
    holder: SceneHolder,
    element: SceneElement
): () -> Unit = {
    if (spline != null && index > 0 && spline.closed) {
        // The first contour is never changed. The copy starts from the element's contour at index,
        // not from the spline checked above.
        val contour = element.outline.contours[index]
        // Knots and closed stay as they are
        val newSpline = contour.copy(contour.knots, contour.closed, false)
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
