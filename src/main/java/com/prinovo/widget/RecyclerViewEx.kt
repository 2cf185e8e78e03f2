/*
 * Extends RecyclerView so that its layout manager can take over scaling, drawing and touch
 * handling by implementing the nested interfaces. Each hook casts layoutManager and skips the call
 * when the manager lacks that interface. Touches pass through onInterceptTouchEvent and then
 * onTouchEvent, which share the down position, active pointer, dragging and cancelSent state to
 * detect drags past the touch slop and short taps. A DOWN that the manager claims through
 * TouchInterceptor sends later touch events to handleTouch until UP or CANCEL. A second pointer
 * sends one synthetic cancel to the base class, after which only the scale detector sees the
 * gesture.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import cipher.StringCipher
import util.StringDecoder
import gesture.ScaleDetector
import kotlin.math.abs

class RecyclerViewEx : RecyclerView {
    /**
     * Built once in the constructor and fed only from onTouchEvent, and only while the layout
     * manager is a ScaleListener.
     */
    private val scaleDetector: ScaleDetector

    /**
     * Delegates with defStyle 0, so the three-argument body runs for both constructors and sets
     * the detector, slop and timeout.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context, attributeSet, defStyle
    ) {
        scaleDetector =
            ScaleDetector(context, object : ScaleDetector.Listener {
                // Returning false when the manager is not a ScaleListener stops the detector from
                // starting a scale gesture.
                override fun onScaleBegin(detector: ScaleDetector): Boolean {
                    val slm = layoutManager as? ScaleListener
                    return slm?.onScaleBegin(detector) ?: false
                }

                override fun onScaleEnd(detector: ScaleDetector) {
                    val slm = layoutManager as? ScaleListener ?: return
                    slm.onScaleEnd(detector)
                }

                override fun isScaleEnabled(detector: ScaleDetector?): Boolean {
                    return true
                }

                // A true result from the manager triggers requestLayout so the new scale is laid
                // out. A ScaleDetectorException thrown by the manager counts as not handled.
                override fun onScale(detector: ScaleDetector): Boolean {
                    try {
                        val slm = layoutManager as? ScaleListener
                        val removed = slm?.onScale(detector) ?: false
                        if (removed) {
                            requestLayout()
                        }
                        return removed
                    } catch (e: ScaleDetectorException) {
                        return false
                    }
                }
            })
        // Density-scaled distance that a pointer must exceed before a move counts as a drag.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        longPressTimeout = ViewConfiguration.getLongPressTimeout()
    }

    val scaleGestureDetector: ScaleDetector
        get() = scaleDetector

    interface ScaleListener {
        fun onScaleBegin(detector: ScaleDetector?): Boolean
        fun onScaleEnd(detector: ScaleDetector?)
        fun onScale(detector: ScaleDetector?): Boolean
    }

    private var dragging = false

    interface DragListener {
        fun onDragStart()
        fun onDragMove()
    }

    /**
     * Called from onDrawForeground before super, so the overlay is painted under the scrollbars
     * and foreground drawable.
     */
    private fun drawForegroundDecorations(canvas: Canvas) {
        try {
            if (isInEditMode) {
                super.dispatchDraw(canvas)
                return
            }
            val deco = layoutManager as? CanvasDecorator
            deco?.drawOverlay(this, canvas)
        } catch (e: DrawGuardException) {
        }
    }

    /**
     * drawBehind runs before super.dispatchDraw so it paints under the children. If it throws
     * DrawGuardException, the children are not drawn for this frame.
     */
    override fun dispatchDraw(canvas: Canvas) {
        try {
            if (isInEditMode) {
                super.dispatchDraw(canvas)
                return
            }
            val deco = layoutManager as? CanvasDecorator
            deco?.drawBehind(this, canvas)
            super.dispatchDraw(canvas)
        } catch (e: DrawGuardException) {
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        drawForegroundDecorations(canvas)
        super.onDrawForeground(canvas)
    }

    private val invalidPointer = -1
    /**
     * Stays -1 until the first DOWN, so a MOVE before any DOWN finds no pointer index.
     */
    private var activePointerId = -1

    interface TouchInterceptor {
        fun interceptTouch(e: MotionEvent?): Boolean
        fun handleTouch(e: MotionEvent?): Boolean
    }

    /**
     * Set once the synthetic cancel is sent. It is cleared on DOWN, and in onTouchEvent also on UP
     * and CANCEL.
     */
    private var cancelSent = false
    /**
     * When true, onTouchEvent hands every event to the manager's handleTouch instead of its own
     * handling.
     */
    private var forwardTouch = false
    private var downX = 0
    private var downY = 0
    private val touchSlop: Int
    private val longPressTimeout: Int

    /**
     * Only records gesture state and notifies the manager. The returned value is always super's
     * decision.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelSent = false
                // Adding 0.5 before truncating rounds positive coordinates, e.g. 12.6 becomes 13
                // and 12.4 becomes 12.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
                activePointerId = e.getPointerId(0)

                dragging = false
                val interceptor = layoutManager as? TouchInterceptor
                // The manager's answer on DOWN decides whether this whole gesture is forwarded. It
                // is false when the manager is not a TouchInterceptor.
                forwardTouch = interceptor?.interceptTouch(e) ?: false
            }
            MotionEvent.ACTION_MOVE -> {
                val fx: Int
                val fy: Int

                val apIndex = e.findPointerIndex(activePointerId)
                // The tracked pointer is gone from this event, so the move is logged and ignored.
                if (apIndex < 0) {
                    Log.d(
                        RecyclerViewEx::class.java.simpleName,
                        StringCipher.decode(
                            1307 / 237,
                            ""
                        )
                    )
                } else {
                    fx = (e.getX(apIndex) + 0.5f).toInt()
                    fy = (e.getY(apIndex) + 0.5f).toInt()

                    if (!dragging) {
                        // With a slop of 16 and a down point of (100,100), a move to (120,110)
                        // gives dy 20 and dx 10, so onDragStart fires. A move to (105,130) gives
                        // dy 5 and dx 30, so onDragMove fires.
                        val dy = abs(fx - downX)
                        val dx = abs(fy - downY)

                        // Horizontal movement wins ties; the first direction past the slop starts the drag
                        if (dy > touchSlop && dy >= dx) {
                            dragging = true
                            (layoutManager as? DragListener)?.onDragStart()
                        } else if (dx > touchSlop) {
                            dragging = true
                            (layoutManager as? DragListener)?.onDragMove()
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                val t1 = System.nanoTime() / 1000000L
                val t0 = e.downTime
                // A release counts as a tap only when it comes before the long-press timeout, with
                // no cancel sent and no drag.
                val tapTimeout = (t1 - t0) < longPressTimeout && !cancelSent && !dragging

                dragging = false
                if (tapTimeout) {
                    val listener = layoutManager as? TouchReleaseListener
                    if (listener != null) {
                        // true marks a release seen in the intercept pass. onTouchEvent passes
                        // false for its own release.
                        listener.onTouchReleased(e, true)
                    }
                }

            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
            // e.x and e.y read pointer index 0, so the drag origin and active pointer restart from
            // the first pointer.
            MotionEvent.ACTION_POINTER_DOWN -> {
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
                activePointerId = e.getPointerId(0)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {

        if (forwardTouch) {
            val tiMgr = layoutManager
            // The manager's result is returned as is, skipping the scale detector and super for
            // forwarded events.
            var consumed = (tiMgr as TouchInterceptor).handleTouch(e)
            val act = e.actionMasked
            if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
                forwardTouch = false
            }
            return consumed
        }
        var consumed = false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelSent = false
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
                activePointerId = e.getPointerId(0)
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val fx: Int
                val fy: Int

                val apIndex = e.findPointerIndex(activePointerId)
                if (apIndex < 0) {
                    Log.d(RecyclerViewEx::class.java.simpleName, StringDecoder.decode("", 943))
                } else {
                    fx = (e.getX(apIndex) + 0.5f).toInt()
                    fy = (e.getY(apIndex) + 0.5f).toInt()

                    if (!dragging) {
                        val dy = abs(fx - downX)
                        val dx = abs(fy - downY)

                        if (dy > touchSlop && dy >= dx) {
                            dragging = true
                            (layoutManager as? DragListener)?.onDragStart()
                        } else if (dx > touchSlop) {
                            dragging = true
                            (layoutManager as? DragListener)?.onDragMove()
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                val t1 = System.nanoTime() / 1000000L
                val t0 = e.downTime
                val tapTimeout = (t1 - t0) < longPressTimeout && !cancelSent && !dragging

                // Clearing here, and on CANCEL, lets the next gesture reach super.onTouchEvent
                // again.
                cancelSent = false
                dragging = false
                if (tapTimeout) {
                    val listener = layoutManager as? TouchReleaseListener
                    if (listener != null) {
                        listener.onTouchReleased(e, false)
                    }
                }

            }
            MotionEvent.ACTION_CANCEL -> {
                cancelSent = false
                dragging = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> {

                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
                activePointerId = e.getPointerId(0)

                // A second pointer ends the regular scroll handling with a synthetic cancel
                if (!cancelSent) {
                    // A copy is sent so the real event is left unchanged for the scale detector
                    // and later checks. The copy is recycled right after use.
                    val cancelEvent = MotionEvent.obtain(e)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL
                    super.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    cancelSent = true
                }
            }

        }

        val sld = layoutManager
        val res = if (sld !is ScaleListener) false else scaleDetector.onTouchEvent(e)

        // After the synthetic cancel, super no longer sees events until the next DOWN, so
        // scrolling cannot resume mid-pinch.
        consumed = if (cancelSent) false else super.onTouchEvent(e);

        return consumed || res
    }

    interface TouchReleaseListener {
        fun onTouchReleased(e: MotionEvent?, intercepted: Boolean)
    }

    class ScaleDetectorException : RuntimeException()
    class DrawGuardException : RuntimeException()

    interface CanvasDecorator {
        fun drawBehind(parent: RecyclerView, canvas: Canvas)
        fun drawOverlay(parent: RecyclerView, canvas: Canvas)
    }
}
