package com.prinovo.app.motion.activities.mediabrowser

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.R
import kotlin.math.abs

/**
 * Only observes touches to report swipe progress to the listener. Interception always returns
 * false, so the RecyclerView still receives and scrolls every gesture.
 */
class DragTouchListener(ctx : Context, private val listener : SwipeListener) : RecyclerView.OnItemTouchListener {

    /** Maximum vertical touch position on the view where drag behaviour is considered. **/
    private val dragThreshold = ctx.resources.getDimensionPixelOffset(R.dimen.bottom_margin_m)
    /** Minimum amount of distance the user has to touch before drag effect will be applied. **/
    private val touchSlop = ViewConfiguration.get(ctx).scaledTouchSlop
    /** Lower bound of the range in which the gesture is reported as a fling. **/
    private val minFlingVelocity = ViewConfiguration.get(ctx).scaledMinimumFlingVelocity
    /** Upper bound of the range in which the gesture is reported as a fling. **/
    private val maxFlingVelocity = ViewConfiguration.get(ctx).scaledMaximumFlingVelocity

    private var touchStartY = 0f
    private var touchY = 0f
    private var movingDown = false

    // screen y-position at touch down and the distance moved from it.
    private var lastRawY = 0f
    private var deltaY = 0f

    private var dragging = false

    /**
     * Depends only on where the touch went down (touchY is set on ACTION_DOWN), or on the list
     * being scrolled to its very top.
     */
    private fun isWithinDragRange(rv : RecyclerView) : Boolean
            = 0f <= touchY && touchY <= dragThreshold || rv.computeVerticalScrollOffset() == 0

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                movingDown = false
                touchStartY = e.rawY
                touchY = e.y // touch position on view.
                lastRawY = e.rawY // reference position in screen coordinates.
                // when setting up there is no change in y-position (delta).
                deltaY = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                // Distance moved since the previous event.
                val d = e.rawY - touchStartY
                // Set reference position for next delta.
                touchStartY = e.rawY
                // Distance moved since touch down.
                deltaY = e.rawY - lastRawY

                // Slop is checked only until dragging starts, but the range is checked again on
                // every move. With a slop of 8 px, a 5 px move reports nothing.
                if ((abs(deltaY) > touchSlop || dragging) && isWithinDragRange(rv)) {
                    if (!dragging) dragging = true
                    // Latches: once a downward step is seen, the direction stays down until the
                    // next down or up event.
                    if (!movingDown) movingDown = d > 0
                    // d is the step since the previous event, so the listener gets increments, not
                    // a running total.
                    listener.onSwipeUpdate(d, false, movingDown, false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    val v = deltaY // distance since touch down, checked against the fling range
                    if (v.toInt() in minFlingVelocity..maxFlingVelocity) {
                        // -1f with the end flag set marks the end of the gesture; the last flag
                        // says whether deltaY fell in the fling range.
                        listener.onSwipeUpdate(-1f, true, movingDown, true)
                    } else {
                        listener.onSwipeUpdate(-1f, true, movingDown, false)
                    }
                }
                // ACTION_CANCEL ends the gesture the same way as ACTION_UP.
                dragging = false
                movingDown = false
            }
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
