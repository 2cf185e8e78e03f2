/*
 * Shows a spline outline as an endlessly looping vertical strip. Each knot gets an equal vertical
 * segment, and its x position is mapped across the view width. The segment under the vertical
 * centre of the view decides the current selection. Drags and flings change scrollPosition, which
 * onDraw wraps into one loop length before drawing five stacked copies of the outline so the strip
 * shows no edge. onDraw strokes the curves first, then fills knots, handles and markers,
 * recomputing selection along the way and posting changes to selectionChangeListener.
 * applySelection turns a selection back into a scroll target.
 */
package com.prinovo.app.motion.activities.edit.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.prinovo.app.motion.scene.CBKnot
import com.prinovo.app.motion.scene.ControlHandle
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.OptionalVector2D
import com.prinovo.app.motion.scene.Vector2D
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.properties.Delegates
import app.util2.resolveThemeAttr

class OutlineScrollerView(context: Context, attributeSet: AttributeSet?, defStyle: Int) : View(context, attributeSet, defStyle) {
	constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

	/**
	 * point is a knot index. t is the fraction through the selectable middle of that knot's
	 * segment and is only derived from scrolling for CURVE_OUT; MAIN selections from scrolling
	 * carry 0.
	 */
	data class SelectionInfo(val point: Int, val handle: ControlHandle, val t: Float)

	/**
	 * length is the vertical extent of the segment that starts at knot, in view pixels.
	 */
	data class KnotSegment(val length: Float, val knot: CBKnot)

	/**
	 * In multiselect mode the selection is still tracked, but no selected colours or position
	 * marker are drawn.
	 */
	var multiselectMode         by Delegates.observable(false) { _, _, _ -> invalidate() }
	var outline                 by Delegates.observable(CubicBSpline.EMPTY) { _, _, spline ->
		// Rebuild the horizontal range and the vertically stacked segments, one per knot
		rangeMin = spline.knots.minOfOrNull { it.p.x } ?: 0f
		rangeMax = spline.knots.maxOfOrNull { it.p.x } ?: 0f
		// Every segment gets the same length, touchSlop, so all knots are spaced evenly regardless
		// of their geometry.
		knots = spline.knots.map { KnotSegment(touchSlop, it) }
		// One full loop of the strip, e.g. 4 knots with touchSlop 100 give 400; zero for an empty
		// outline, which disables wrapping in onDraw.
		scrollSnap = knots.map { it.length }.sum()
		invalidate()
	}

	private var knots            = emptyList<KnotSegment>()
	/**
	 * Five times the platform scroll friction, so flings stop sooner than in a standard scroller.
	 */
	private val scroller         = OverScroller(context).apply { setFriction(ViewConfiguration.getScrollFriction() * 5) }
	private val pathMeasure      = PathMeasure()
	private val handleSize       = resources.getDimension(2131166211)
	private val margin           = resources.getDimension(2131166209)
	private val halfMargin       = margin / 2f
	private val knobSize         = resources.getDimension(2131166210)
	private val halfKnobSize     = knobSize / 2f
	private val paint            = Paint(Paint.ANTI_ALIAS_FLAG)
	private val curvePath        = Path()
	private val highlightPath    = Path()
	private val normalColor      = context.resolveThemeAttr(2130968802)
	private val noColor          = Color.WHITE
	private val selectedColor    = context.resolveThemeAttr(2130968771)
	private val strokeWidth      = resources.getDimension(2131166212)
	private val edgePadding      = resources.getDimension(2131166208)
	private val touchSlop        = resources.getDimension(2131166207)

	/**
	 * Last value handed to the listener; onDraw compares against it so each distinct selection is
	 * posted once.
	 */
	private var lastNotifiedSelection: SelectionInfo? = null
	/**
	 * Set by applySelection and copied into selection only once the scroller has finished.
	 */
	private var pendingSelection: SelectionInfo? = null
	var selection: SelectionInfo = SelectionInfo(0, ControlHandle.IN, 0f)
		private set

	var selectionChangeListener by Delegates.observable<((SelectionInfo) -> Unit)?>(null) { _, _, _ ->
		// Make the next draw report the current selection to the new listener
		lastNotifiedSelection = null
		invalidate()
	}

	/**
	 * Unbounded while dragging or flinging; onDraw folds it back into [0, scrollSnap).
	 */
	private var scrollPosition = 0f

	private var scrollSnap     = 0f
	private var rangeMin       = 0f
	private var rangeMax       = 0f

	/**
	 * Linear map from the knot x range to the drawable width. E.g. range 0..10, width 200, margin
	 * 20, no padding: x = 5 gives 0.5 * 180 + 10 = 100.
	 */
	private fun mapToViewX(x: Float): Float = ((((x - rangeMin) / (rangeMax - rangeMin)) * (width - margin - paddingLeft - paddingRight))) + halfMargin + paddingLeft

	/**
	 * Must run at the start of each draw: advances any fling or animated scroll and keeps frames
	 * coming until it ends.
	 */
	private fun updateScroll() {
		if(scroller.computeScrollOffset()) {
			scrollPosition = scroller.currY.toFloat()
			postInvalidateOnAnimation()
		} else {
			// Reached only when no scroll is running, so an animated applySelection commits its
			// selection after arriving.
			pendingSelection?.let {
				selection = it
			}
			pendingSelection = null
		}
	}

	private fun drawCrosshair(canvas: Canvas, x: Float, y: Float, radius: Float, paint: Paint) {
		canvas.drawLine(x - radius, y, x + radius, y, paint)
		canvas.drawLine(x, y - radius, x, y + radius, paint)
	}

	/**
	 * Convenience wrapper over applySelection; the t default only affects CURVE_OUT.
	 */
	fun selectPoint(point: Int, handle: ControlHandle = ControlHandle.MAIN, t: Float = 0.5f, animated: Boolean = false) {
		applySelection(SelectionInfo(point, handle, t), animated)
	}

	override fun onDraw(canvas: Canvas) {
		updateScroll()
		// Adding 100 loops before the remainder keeps negative positions positive, e.g. loop 400
		// and position -50 give (-50 + 40000) % 400 = 350.
		if(scrollSnap > 0f) scrollPosition = ((this.scrollPosition + (scrollSnap * 100)) % scrollSnap)

		var placement = 0f
		// Two loops up, so the third of the five copies lines up with the centre and the copies
		// above and below fill the view when near either end.
		val offset = scrollSnap * 2

		canvas.save()
		// With this translation, a point at placement p sits on the horizontal centre line exactly
		// when scrollPosition equals p - offset.
		canvas.translate(0f, (height / 2f) - scrollPosition - offset)

		paint.color = normalColor
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = strokeWidth
		
		// First pass strokes the curve of every segment in all five copies; placement keeps
		// growing across copies.
		repeat(5) {
			val knots = knots
			val isSplineClosed = outline.closed

			for(i in knots.indices) {
				val max = knots.size - 1
				val point      = knots[i]
				// A closed outline joins its last knot back to the first; an open one has no
				// following knot there, so no curve is drawn for it here.
				val nextKnot   =
						(if(isSplineClosed && i == max) knots[0]
						else knots.getOrNull(i + 1))
				val p0x        = mapToViewX(point.knot.p.x)
				// Control points sit a third and two thirds down the segment, while their x comes
				// from the knot's curve handles.
				val cp1        = placement + (point.length / 3f)
				val cp2        = placement + ((point.length * 2f) / 3f)
				val placement2 = placement + point.length
				val leftBiasX  = (placement - offset) + handleSize
				val rightBiasX = placement2 - offset - handleSize
				// A segment is highlighted only while the centre lies inside it and more than
				// handleSize from both of its ends.
				paint.color =
						if(!multiselectMode && scrollPosition > leftBiasX
						                    &&   scrollPosition < rightBiasX) {
							selectedColor
						}
						else
							normalColor

				if(nextKnot != null) {
					curvePath.rewind()
					curvePath.moveTo(p0x, placement)
					val curveOut = point.knot.curveOut
					val curveIn  = nextKnot.knot.curveIn
					// A missing handle is replaced by the nearby end point, giving a line or a
					// one-sided cubic; any other combination of handle types throws.
					if(curveOut == OptionalVector2D.NONE && curveIn == OptionalVector2D.NONE) {
						curvePath.lineTo(mapToViewX(nextKnot.knot.p.x), placement2)
					} else if(curveOut is Vector2D && curveIn is Vector2D) {
						curvePath.cubicTo(mapToViewX(curveOut.x), cp1, mapToViewX(curveIn.x), cp2, mapToViewX(nextKnot.knot.p.x), placement2)
					} else if(curveOut == OptionalVector2D.NONE && curveIn is Vector2D) {
						curvePath.cubicTo(p0x, placement, mapToViewX(curveIn.x), cp2, mapToViewX(nextKnot.knot.p.x), placement2)
					} else if(curveOut is Vector2D && curveIn == OptionalVector2D.NONE) {
						curvePath.cubicTo(mapToViewX(curveOut.x), cp1, mapToViewX(nextKnot.knot.p.x), placement2, mapToViewX(nextKnot.knot.p.x), placement2)
					} else throw IllegalStateException()
					canvas.drawPath(curvePath, paint)
				}

				placement = placement2
			}
		}
		canvas.restore()

		canvas.save()
		canvas.translate(0f, (height / 2f) - scrollPosition - offset)

		placement = 0f
		paint.style = Paint.Style.FILL
		repeat(5) {
			var i = 0
			knots.forEach { ns ->
				val nextKnot = knots[(i + 1) % knots.size].knot
				val point = ns.knot
				val p0x = mapToViewX(ns.knot.p.x)
				val cp1 = placement + (ns.length / 3f)
				val cp2 = placement + ((ns.length * 2f) / 3f)
				// Compared against the outline's own knot list, which matches knots since both are
				// rebuilt together.
				val lastKnot = i == outline.knots.lastIndex && !outline.closed
				val firstKnot = i == 0 && !outline.closed
				val placement2 = placement + ns.length

				val leftBiasX = (placement - offset) + handleSize
				val rightBiasX = placement2 - offset - handleSize
				// Knot radius grows from halfMargin to halfKnobSize as the knot nears the scroll position
				val delta =
						(handleSize - (scrollPosition - (placement - offset)).absoluteValue)
							.coerceAtLeast(0f)
							.div(handleSize)
							.times(2f)
							.coerceAtMost(1f)
							.times((halfKnobSize - halfMargin))
							.plus(halfMargin)
				// The centre is inside this segment's selectable middle, so the selection becomes
				// CURVE_OUT with t found by linear interpolation, 0 at leftBiasX and 1 at
				// rightBiasX.
				if(scrollPosition > leftBiasX && scrollPosition <  rightBiasX) {
					val t = (scrollPosition - leftBiasX) / (rightBiasX - leftBiasX)
					if(selection.point != i || selection.t != t || selection.handle != ControlHandle.CURVE_OUT) {
						selection = SelectionInfo(i, ControlHandle.CURVE_OUT, t)
					}
				} else {
					// delta exceeds halfMargin only when the knot is within handleSize of the
					// centre. A selection on another point, or a CURVE_OUT one, then becomes MAIN,
					// while IN or OUT on this point is kept.
					if(delta>halfMargin) {
						if(selection.point != i || selection.handle == ControlHandle.CURVE_OUT) {
							selection = SelectionInfo(i, ControlHandle.MAIN, 0f)
						}
					}
				}
				// White marks the knot under the centre when one of its handles rather than the
				// knot itself is selected.
				paint.color = if(!multiselectMode && delta > halfMargin) {
					if(selection.handle == ControlHandle.MAIN) {
						selectedColor
					} else {
						noColor
					}
				} else normalColor
				canvas.drawCircle(p0x, placement, delta, paint)

				// Handles appear only once the knot has grown past the midpoint between its
				// smallest and largest radius, i.e. when close to the centre.
				if(delta > (halfMargin+halfKnobSize)/2) {
					if(point.curveIn is Vector2D && !firstKnot) {
						// The in handle is drawn a quarter of the view height above the knot and
						// the out handle the same distance below; only the existence of a handle
						// matters here, not its value.
						val controlHandleYOffset = -(height / 4)
						paint.color =
								if (!multiselectMode && selection.handle == ControlHandle.IN) selectedColor
								else noColor
						canvas.drawRect(
								p0x - halfKnobSize,
								(placement + controlHandleYOffset) - halfKnobSize,
								p0x + halfKnobSize,
								(placement + controlHandleYOffset) + halfKnobSize,
								paint
						)
						canvas.drawLine(p0x, placement, p0x, placement + controlHandleYOffset, paint)
					}

					if(point.curveOut is Vector2D && !lastKnot) {
						val controlHandleYOffset = (height / 4)
						paint.color =
								if(!multiselectMode && selection.handle == ControlHandle.OUT) selectedColor
								else noColor
						canvas.drawRect(
								p0x - halfKnobSize,
								(placement + controlHandleYOffset) - halfKnobSize,
								p0x + halfKnobSize,
								(placement + controlHandleYOffset) + halfKnobSize,
								paint
						)
						canvas.drawLine(p0x, placement, p0x, placement + controlHandleYOffset, paint)
					}
				}

				// Only for the last knot of an open outline, whose segment back to the first knot
				// was skipped in the first pass.
				if(lastKnot) {
					// Open outline: draw the closing segment dashed, with crosshairs at its ends
					val t = (scrollPosition - leftBiasX) / (rightBiasX - leftBiasX)
					val nearStart = scrollPosition > leftBiasX && scrollPosition < rightBiasX && t < 0.5f
					val nearEnd   = scrollPosition > leftBiasX && scrollPosition < rightBiasX && t >= 0.5f
					curvePath.rewind()
					curvePath.moveTo(p0x, placement)
					val curveOut = point.curveOut
					val curveIn  = nextKnot.curveIn
					if(curveOut == OptionalVector2D.NONE && curveIn == OptionalVector2D.NONE) {
						curvePath.lineTo(mapToViewX(nextKnot.p.x), placement2)
					} else if(curveOut is Vector2D && curveIn is Vector2D) {
						curvePath.cubicTo(mapToViewX(curveOut.x), cp1, mapToViewX(curveIn.x), cp2, mapToViewX(nextKnot.p.x), placement2)
					} else if(curveOut == OptionalVector2D.NONE && curveIn is Vector2D) {
						curvePath.cubicTo(p0x, placement, mapToViewX(curveIn.x), cp2, mapToViewX(nextKnot.p.x), placement2)
					} else if(curveOut is Vector2D && curveIn == OptionalVector2D.NONE) {
						curvePath.cubicTo(mapToViewX(curveOut.x), cp1, mapToViewX(nextKnot.p.x), placement2, mapToViewX(nextKnot.p.x), placement2)
					} else throw IllegalStateException()

					highlightPath.rewind()
					pathMeasure.setPath(curvePath, false)
					pathMeasure.getSegment(pathMeasure.length * 0.7f, pathMeasure.length * 1f, highlightPath, true)
					paint.color = normalColor
					// The lowered alpha lasts only until the next color assignment, since setting
					// a colour replaces its alpha too.
					paint.alpha = 90
					paint.style = Paint.Style.STROKE
					paint.pathEffect = dashEffect
					paint.strokeWidth = strokeWidth / 2f
					pathMeasure.getSegment(pathMeasure.length * 0f, pathMeasure.length * 0.3f, highlightPath, true)
					canvas.drawPath(highlightPath, paint)
					pathMeasure.getSegment(pathMeasure.length * 0.7f, pathMeasure.length * 1f, highlightPath, true)
					canvas.drawPath(highlightPath, paint)
					paint.pathEffect = null

					// Crosshairs at 30 % and 70 % of the path length; the one on the nearer half
					// of the selectable range is drawn larger and bolder.
					pathMeasure.getPosTan(pathMeasure.length * 0.3f, pointBuffer, null)
					paint.color = if(!multiselectMode && nearStart) selectedColor else normalColor
					paint.strokeWidth = if(nearStart) strokeWidth else strokeWidth / 2f
					drawCrosshair(canvas, pointBuffer[0], pointBuffer[1], halfMargin * (if(nearStart) 2.2f else 1.8f), paint)

					pathMeasure.getPosTan(pathMeasure.length * 0.7f, pointBuffer, null)
					paint.color = if(!multiselectMode && nearEnd) selectedColor else normalColor
					paint.strokeWidth = if(nearEnd) strokeWidth else strokeWidth / 2f
					drawCrosshair(canvas, pointBuffer[0], pointBuffer[1], halfMargin * (if(nearEnd) 2.2f else 1.8f), paint)
					paint.style = Paint.Style.FILL
				}

				// Outside multiselect mode, the curve of the segment under the centre is rebuilt
				// so a marker can be placed on it.
				if(!multiselectMode) {
					if(scrollPosition > leftBiasX && scrollPosition < rightBiasX) {
						val t = (scrollPosition - leftBiasX) / (rightBiasX - leftBiasX)
						curvePath.rewind()
						curvePath.moveTo(p0x, placement)
						val curveOut = point.curveOut
						val curveIn  = nextKnot.curveIn
						if(curveOut == OptionalVector2D.NONE && curveIn == OptionalVector2D.NONE) {
							curvePath.lineTo(mapToViewX(nextKnot.p.x), placement2)
						} else if(curveOut is Vector2D && curveIn is Vector2D) {
							curvePath.cubicTo(mapToViewX(curveOut.x), cp1, mapToViewX(curveIn.x), cp2, mapToViewX(nextKnot.p.x), placement2)
						} else if(curveOut == OptionalVector2D.NONE && curveIn is Vector2D) {
							curvePath.cubicTo(p0x, placement, mapToViewX(curveIn.x), cp2, mapToViewX(nextKnot.p.x), placement2)
						} else if(curveOut is Vector2D && curveIn == OptionalVector2D.NONE) {
							curvePath.cubicTo(mapToViewX(curveOut.x), cp1, mapToViewX(nextKnot.p.x), placement2, mapToViewX(nextKnot.p.x), placement2)
						} else throw IllegalStateException()

						if(!lastKnot) {
							// Marker at the selected position along the segment
							pathMeasure.setPath(curvePath, false)
							// t is measured along the path length here, whereas during scrolling
							// it was derived from vertical position, so the dot can lead or trail
							// the centre line on curved segments.
							pathMeasure.getPosTan(pathMeasure.length * t, pointBuffer, null)
							paint.color = selectedColor
							canvas.drawCircle(pointBuffer[0], pointBuffer[1], halfMargin * 0.7f, paint)
						}
					}
				}

				placement = placement2
				i++
			}
		}

		canvas.restore()

		if(selection != lastNotifiedSelection) {
			lastNotifiedSelection = selection
			// Posted rather than called, so the listener runs after drawing and may safely change
			// this view.
			post { selectionChangeListener?.invoke(selection) }
		}
	}

	private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
		override fun onDown(e: MotionEvent): Boolean {
			// Touching stops a running fling so the strip holds still under the finger.
			scroller.forceFinished(true)
			return true
		}

		override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
			// Dragging up gives a positive distanceY and moves the strip forward; the wrap happens
			// on the next draw.
			scrollPosition += distanceY
			invalidate()
			return true
		}

		override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
			// Velocity is negated to match onScroll's direction, and the vertical bounds are
			// unlimited because onDraw wraps the position.
			scroller.fling(0, scrollPosition.toInt(), 0, -velocityY.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
			postInvalidateOnAnimation()
			return true
		}
	}
	private val gestureDetector = GestureDetector(context, gestureListener)
	private val pointBuffer     = FloatArray(2)
	private val dashEffect = DashPathEffect(floatArrayOf(strokeWidth * 2f, strokeWidth * 2f), 0f)

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if(gestureDetector.onTouchEvent(event))
			return true
		return super.onTouchEvent(event)
	}

	fun applySelection(selInfo: SelectionInfo, animated: Boolean = false) {
		// Nothing can be selected, and no target computed, without segments.
		if(knots.isEmpty()) return
		pendingSelection = selInfo
		// Wraps the point index into range, also for negative indices down to -100 loops.
		val i = (selInfo.point + (knots.size * 100)) % knots.size
		// Start of the chosen segment, the sum of all earlier segment lengths.
		var targetPosition = knots.asSequence().take(i).map { it.length }.sum()

		// Reverses the t computation in onDraw: handleSize past the segment start, then t of the
		// remaining span, e.g. length 100, handleSize 20, t 0.5 give start + 50.
		if(selInfo.handle == ControlHandle.CURVE_OUT) {
			val ns = knots[(selInfo.point + knots.size) % knots.size]
			val capacity = ns.length - (handleSize * 2f)
			targetPosition += handleSize + (capacity * selInfo.t)
		}
		if(scrollPosition != targetPosition) {
			if(animated) {
				scroller.forceFinished(true)
				var lengthOfScroll = (targetPosition - scrollPosition).toInt()
				// Takes the shorter way around the loop, e.g. loop 400 from 350 to 50 moves +100
				// instead of -300; the wrap in onDraw brings 450 back to 50.
				if(abs(lengthOfScroll) > abs(lengthOfScroll + scrollSnap)) {
					lengthOfScroll += scrollSnap.toInt()
				} else if(abs(lengthOfScroll) > abs(lengthOfScroll - scrollSnap)) {
					lengthOfScroll -= scrollSnap.toInt()
				}
				scroller.startScroll(0, scrollPosition.toInt(), 0, lengthOfScroll)
			} else scrollPosition = targetPosition
			postInvalidate()
		}
	}
}
