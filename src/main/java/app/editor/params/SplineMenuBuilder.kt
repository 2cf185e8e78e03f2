/*
 * Adds three groups of menu content for the contour at index. For a closed contour, the first
 * group is a handle setup. For an open contour, it is an item that closes the contour. The second
 * group trims or extends the spline. The third comes from ContourMenuBuilder. If the caught
 * exception is thrown, any group not yet added is skipped.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onViewCreated$7$1$ParseException`
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.widget.WidgetBuilder
import app.util2.withReplacedAt

class SplineMenuBuilder(
    private val element: SceneElement,
    private val index: Int,
    private val holder: SceneHolder,
    private val pointEditor: KeyframeEditor,
    private val spline: KeyableCubicBSpline?
) {
    fun buildItems(menu: WidgetBuilder) {
        try {
            val contour = element.outline.contours[index]

            if (contour.closed) {
                menu.content(HandleViewSetup(holder, element, index, pointEditor))
            } else {
                menu.content {
                    setTextResource(2131231051)
                    // Only contours with more than two knots get a close action. For example,
                    // three knots get the callback, and two knots leave the item cleared.
                    if (element.outline.contours[index].knots.size > 2) {
                        setCallback {
                            val contour = element.outline.contours[index]
                            // Builds a new element whose contour at index is replaced by a closed
                            // copy and hands it to the holder. The element itself is not modified.
                            holder.update(
                                element.copy(
                                    outline = element.outline.copy(
                                        contours = element.outline.contours.withReplacedAt(index, contour.copy(closed = true))!!
                                    )
                                )
                            )
                        }
                    } else {
                        clear()
                    }
                }
            }

            menu.content {
                // The item is cleared when there is no spline, when index is 0, or when the spline
                // is open.
                if (spline == null || index <= 0 || !spline.closed) {
                    // only allow on closed contours after the first one
                    clear()
                }

                // A null spline or a false exclude flag falls to the extender branch.
                if (spline?.exclude == true) {
                    setTextResource(2131231747)
                    setCallback(ClosedSplineTrimmer(spline, index, holder, element))
                } else {
                    setTextResource(2131231778)
                    setCallback(ClosedSplineExtender(spline, index, holder, element))
                }
            }

            menu.content(ContourMenuBuilder(spline, index, pointEditor))
        } catch (e: `EditPointsFragment$onViewCreated$7$1$ParseException`) {
            // no-op
        }
    }
}
