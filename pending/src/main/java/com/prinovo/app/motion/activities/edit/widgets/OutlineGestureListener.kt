/*
 * Turns touch gestures on an outline scroller view into vertical scrolling and stepwise selection
 * changes. Drags and flings move the view's scrollPosition or its scroller. A down event stops any
 * running fling. Single taps walk the selection through points, their in and out handles and curve
 * positions, going backward for taps in the upper part of the view and forward for taps in the
 * lower part. Each handler ends by asking the view to redraw.
 */
package com.prinovo.app.motion.activities.edit.widgets

import android.view.GestureDetector
import android.view.MotionEvent
import com.prinovo.app.motion.scene.ControlHandle
import com.prinovo.app.motion.scene.OptionalVector2D
import logging.debugLog

/**
 * Holds no state of its own; every read and write goes to the view's scroller, scrollPosition and
 * selection.
 */
class OutlineGestureListener internal constructor(private val outlineView: OutlineScrollerView): GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Halt the scroller if currently scrolling.
            outlineView.scroller.forceFinished(true)

            // Returning true here lets GestureDetector deliver the later scroll, fling and tap
            // callbacks for this gesture.
            outlineView.postInvalidateOnAnimation()
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            outlineView.scroller.forceFinished(true)
            // The velocity is negated so that swiping up, which gives a negative velocityY, moves
            // scrollPosition up, as onScroll does. X stays at 0 and y has no bounds, so the fling
            // is never clamped.
            outlineView.scroller.fling(0, outlineView.scrollPosition.toInt(), 0, -velocityY.toInt(),
                    0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
            outlineView.postInvalidateOnAnimation()
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Stops a running fling so it cannot overwrite the position set by the drag.
            outlineView.scroller.forceFinished(true)

            // distanceY is the previous y minus the new y, so dragging the finger up by 20 px adds
            // 20.
            outlineView.scrollPosition += distanceY

            outlineView.postInvalidateOnAnimation()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val knots = outlineView.knots2
            val k = knots[outlineView.selection.point].knot
            // Both flags are false on closed outlines, so there the end-point cases below never
            // apply.
            val lastSelected = outlineView.selection.point == outlineView.outline.knots.lastIndex && !outlineView.outline.closed
            val firstSelected = outlineView.selection.point == 0 && !outlineView.outline.closed
            // The bands overlap. With height 1000, a tap at y=380 selects MAIN if the knot has a
            // curve handle, and otherwise falls through to the upper branch because 380 < 400. A
            // tap at y=500 on a knot with no curve handles changes nothing.
            if (e.y in (0.35f * outlineView.height)..(0.65f * outlineView.height) && (k.curveIn != OptionalVector2D.NONE || k.curveOut != OptionalVector2D.NONE)) {
                outlineView.applySelection(outlineView.selection.copy(handle = ControlHandle.MAIN))
                outlineView.invalidate()
                return true
            }
            // Upper part steps backward. From MAIN it goes to the knot's IN handle if one exists,
            // else to the previous point.
            if (e.y < 0.4f * outlineView.height) {
                when (outlineView.selection.handle) {
                    ControlHandle.IN -> {
                        outlineView.selectPoint(outlineView.selection.point - 1, ControlHandle.MAIN, animate = true)
                    }
                    ControlHandle.OUT -> {
                        if (k.curveOut == OptionalVector2D.NONE || firstSelected) {
                            outlineView.selectPoint(outlineView.selection.point + 1, ControlHandle.MAIN, animate = true)
                        } else {
                            outlineView.applySelection(outlineView.selection.copy(handle = ControlHandle.IN))
                            outlineView.invalidate()
                        }
                    }
                    ControlHandle.MAIN -> {
                        if (k.curveIn != OptionalVector2D.NONE && !firstSelected) {
                            outlineView.applySelection(outlineView.selection.copy(handle = ControlHandle.IN))
                            outlineView.invalidate()
                        } else if (firstSelected) {
                            // From the first point of an open outline, the step lands on the curve
                            // before it at t=0.7.
                            outlineView.selectPoint(outlineView.selection.point - 1, ControlHandle.CURVE_OUT, t = 0.7f, animate = true)
                        } else {
                            outlineView.selectPoint(outlineView.selection.point - 1, ControlHandle.MAIN, animate = true)
                        }
                    }
                    ControlHandle.CURVE_OUT -> {
                        debugLog { "selection=${outlineView.selection}" }
                        // On the last point's curve, a step back first moves from t=0.7 to t=0.3,
                        // then back to MAIN.
                        if (lastSelected && outlineView.selection.t > 0.5f) {
                            outlineView.selectPoint(outlineView.selection.point, ControlHandle.CURVE_OUT, t = 0.3f, animate = true)
                        } else {
                            outlineView.selectPoint(outlineView.selection.point, ControlHandle.MAIN, animate = true)
                        }
                    }
                    else -> {}
                }
            } else if (e.y > 0.6f * outlineView.height) {
                // Lower part steps forward: MAIN, then OUT if it exists, then the next point's
                // MAIN.
                when (outlineView.selection.handle) {
                    ControlHandle.IN -> {
                        if (k.curveOut == OptionalVector2D.NONE || lastSelected) {
                            outlineView.selectPoint(outlineView.selection.point - 1, ControlHandle.MAIN, animate = true)
                        } else {
                            outlineView.applySelection(outlineView.selection.copy(handle = ControlHandle.OUT))
                            outlineView.invalidate()
                        }
                    }
                    ControlHandle.OUT -> {
                        outlineView.selectPoint(outlineView.selection.point + 1, ControlHandle.MAIN, animate = true)
                    }
                    ControlHandle.MAIN -> {
                        if (k.curveOut != OptionalVector2D.NONE && !lastSelected) {
                            outlineView.applySelection(outlineView.selection.copy(handle = ControlHandle.OUT))
                            outlineView.invalidate()
                        } else if (lastSelected) {
                            // On the last point of an open outline, a forward step enters its
                            // curve at t=0.3. The next step goes to 0.7 (see below), and the one
                            // after that goes to the next point.
                            outlineView.selectPoint(outlineView.selection.point, ControlHandle.CURVE_OUT, t = 0.3f, animate = true)
                        } else {
                            outlineView.selectPoint(outlineView.selection.point + 1, ControlHandle.MAIN, animate = true)
                        }
                    }
                    ControlHandle.CURVE_OUT -> {
                        debugLog { "selection=${outlineView.selection} lastSelected=$lastSelected" }
                        if (lastSelected && outlineView.selection.t < 0.5f) {
                            outlineView.selectPoint(outlineView.selection.point, ControlHandle.CURVE_OUT, t = 0.7f, animate = true)
                        } else {
                            outlineView.selectPoint(outlineView.selection.point + 1, ControlHandle.MAIN, animate = true)
                        }
                    }
                    else -> {}
                }
            }
            // Taps are always consumed, including those that change nothing.
            return true
        }
    }
