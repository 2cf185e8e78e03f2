/*
 * Converts each new spline into spacing on the scroller view: it measures every knot's path
 * segment, rescales those lengths into the view's padding range and gives open splines a fixed
 * tail. It then refreshes the scroll snap, the x range and the crosshair, and requests a redraw.
 */
package com.prinovo.app.motion.activities.edit.widgets

import com.prinovo.app.motion.scene.CBKnot
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.toPathSegment
import kotlin.math.max
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Rebuilds the knot segments and scroll ranges of the view whenever the spline changes.
 */
class SplineObserver(initialValue: CubicBSpline, private val view: OutlineScrollerView) : ObservableProperty<CubicBSpline>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: CubicBSpline, newValue: CubicBSpline) {
        val segments = ArrayList<OutlineScrollerView.KnotSegment>(newValue.knots.size)
        newValue.knots.forEachIndexed { idx, knot ->
            val pathSegment = newValue.toPathSegment(idx)
            view.pathMeasure.setPath(pathSegment.path, false)
            // Lengths below 1 are raised to 1, so every knot keeps a nonzero slot.
            segments += OutlineScrollerView.KnotSegment(max(1f, view.pathMeasure.length), knot)
        }
        view.knots = segments
        // Rescale the measured lengths into the range from edgePadding to maxSpacing
        val startU = view.knots.asSequence().map(SegmentLengthMapper).minOrNull() ?: 1f
        val endU = view.knots.asSequence().map { it.length }.maxOrNull() ?: 1f
        // If all lengths are equal, the divisor falls to 0.01, uDiff is 0 and every knot gets
        // edgePadding.
        val pathLen = max(0.01f, endU - startU)
        view.knots = view.knots.map { pair ->
            val uDiff = pair.length - startU
            // Example: lengths 10, 30 and 50 with edgePadding 8 and maxSpacing 40 become 8, 24 and
            // 40.
            val padding = uDiff / pathLen * (view.maxSpacing - view.edgePadding) + view.edgePadding
            pair.copy(length = padding)
        }
        if (!newValue.closed) {
            // An empty open spline gets one placeholder knot at the origin; otherwise the last
            // length becomes three times edgePadding.
            if (view.knots.isEmpty()) {
                view.knots = listOf(OutlineScrollerView.KnotSegment(view.edgePadding, CBKnot(Vector2D.ZERO)))
            } else {
                view.knots = view.knots.dropLast(1) + view.knots.last().copy(length = view.edgePadding * 3)
            }
        }

        // The sum of all final lengths, including the open-spline tail.
        view.scrollSnap = view.knots.fold(0f) { acc, knot ->
            acc + knot.length
        }

        // Both bounds stay 0 when a closed spline has no knots.
        view.rangeMin = view.knots.asSequence().map { it.knot.pos.x.toFloat() }.minOrNull() ?: 0f
        view.rangeMax = view.knots.asSequence().map { it.knot.pos.x.toFloat() }.maxOrNull() ?: 0f

        view.drawCrosshairState(view.selection)

        view.postInvalidate()
    }
}
