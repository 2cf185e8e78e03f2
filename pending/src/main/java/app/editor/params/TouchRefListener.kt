/*
 * Passes every touch on a view to PointEditor.handleTouch, together with the handler and both
 * start-coordinate references, and returns its result as whether the event was consumed.
 */
package app.editor.params

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class TouchRefListener(
    val handler: PointEditor,
    val startXRef: Ref.FloatRef,
    val startYRef: Ref.FloatRef
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean =
        PointEditor.handleTouch(this.handler, this.startXRef, this.startYRef, v, event)
}
